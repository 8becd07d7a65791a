/*
 * Scans the last chunk of the scan path list and posts it to the scanner's handler as message 7,
 * which merges it into pendingItems.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

// 第四范围扫描任务
public class FourthRangeTask implements Runnable {
    public final int chunkSize;
    public final int pathCount;
    public final ScanTask task;

    public FourthRangeTask(ScanTask task, int chunkSize, int pathCount) {
        this.task = task;
        this.chunkSize = chunkSize;
        this.pathCount = pathCount;
    }

    @Override
    public void run() {
        // 扫描第四范围
        List<SecondLevelGarbageInfo> scanPathRange = task.scanner.helper.scanRange(task.scanner.scanPaths, this.chunkSize * 3, task.scanner.scanPaths.size(), this.pathCount);
        Message obtainMessage = task.scanner.handler.obtainMessage();
        obtainMessage.obj = scanPathRange;
        obtainMessage.what = 7;
        task.scanner.handler.sendMessage(obtainMessage);
        System.currentTimeMillis();
    }
}
