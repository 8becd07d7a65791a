/*
 * Scans the first chunk of the shared scan path list on a worker thread and posts the result to
 * the scanner's handler as message 4.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

// 第一范围扫描任务
public class FirstRangeTask implements Runnable {
    public final int chunkSize;
    public final int pathCount;
    public final ScanTask task;

    public FirstRangeTask(ScanTask task, int chunkSize, int pathCount) {
        this.task = task;
        this.chunkSize = chunkSize;
        this.pathCount = pathCount;
    }

    @Override
    public void run() {
        // 扫描第一范围
        List<SecondLevelGarbageInfo> scanPathRange = task.scanner.helper.scanRange(task.scanner.scanPaths, 0, this.chunkSize, this.pathCount);
        Message obtainMessage = task.scanner.handler.obtainMessage();
        obtainMessage.obj = scanPathRange;
        obtainMessage.what = 4;
        task.scanner.handler.sendMessage(obtainMessage);
        System.currentTimeMillis();
    }

}
