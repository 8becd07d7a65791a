/*
 * Wraps one DocumentFile. The URI is read once at construction, and the parent link comes from the
 * caller, so listChildren yields a tree whose entries point back to this one. The name, length and
 * exists answers come from the DocumentFile on each call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

/** A document of a tree, read through its provider. */
public class DocumentEntry extends DocumentNode {
    public final DocumentNode parent;
    public final Context context;
    public final Uri uri;
    private final DocumentFile file;

    public DocumentEntry(DocumentNode parent, Context context, DocumentFile file) {
        this.parent = parent;
        this.context = context;
        this.file = file;
        this.uri = file.getUri();
    }

    @Override
    public List<DocumentNode> listChildren() {
        List<DocumentNode> children = new ArrayList<>();
        // Each call asks the provider again and makes new entries, since nothing is cached.
        for (DocumentFile child : file.listFiles()) {
            children.add(new DocumentEntry(this, context, child));
        }
        return children;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    /** The document's size in bytes, 0 when unknown. */
    public long length() {
        return file.length();
    }

    public boolean exists() {
        return file.exists();
    }
}
