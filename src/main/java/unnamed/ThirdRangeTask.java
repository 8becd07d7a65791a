/*
 * Scans the third chunk of the scan path list and posts it to the scanner's handler as message 6.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

// 第三范围扫描任务
public class ThirdRangeTask implements Runnable {
    public final int chunkSize;
    public final ScanTask task;

    public ThirdRangeTask(ScanTask task, int chunkSize) {
        this.task = task;
        this.chunkSize = chunkSize;
    }

    @Override
    public void run() {
        // 扫描第三范围
        List<SecondLevelGarbageInfo> scanPathRange = task.scanner.helper.scanRange(task.scanner.scanPaths, this.chunkSize * 2, this.chunkSize * 3, this.chunkSize);
        Message obtainMessage = task.scanner.handler.obtainMessage();
        obtainMessage.obj = scanPathRange;
        obtainMessage.what = 6;
        task.scanner.handler.sendMessage(obtainMessage);
        System.currentTimeMillis();
    }
}
