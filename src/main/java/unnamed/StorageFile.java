package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * A file or folder on shared storage. The scan reaches paths as plain files; documentFile stays null
 * (it is for paths reached through a granted document tree, which this app does not ask for).
 */
public class StorageFile {
    public final File file;
    public DocumentFile documentFile;

    public StorageFile(String path) {
        this.file = new File(path);
    }

    public boolean exists() {
        return file.exists();
    }
}
