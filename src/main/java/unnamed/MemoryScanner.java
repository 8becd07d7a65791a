/*
 * Fills GarbageScanner.memoryGarbage through CleanHelper.scanMemory when that list is null or
 * empty, then sends message 1 so the handler sets memoryScanDone.
 */
package unnamed;

import java.io.IOException;

// 内存扫描任务类
public class MemoryScanner implements Runnable {
    public final ScanTask task;

    public MemoryScanner(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        StatsReporter.StatsReporterHolder.instance.reportStart("type_memory");
        // 如果内存垃圾列表为空或大小为0，扫描内存垃圾
        if (task.scanner.memoryGarbage == null || task.scanner.memoryGarbage.size() == 0) {
            try {
                // An IOException is only printed, leaving the previous list in place. Message 1 is
                // sent either way.
                task.scanner.memoryGarbage = task.scanner.helper.scanMemory(this.task.level, true, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        StatsReporter.StatsReporterHolder.instance.reportEnd("type_memory");
        task.scanner.handler.sendEmptyMessage(1);
    }
}
