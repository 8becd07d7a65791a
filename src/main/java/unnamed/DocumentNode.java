/*
 * The abstract base of the tree. fromUri builds the root entry, with no parent, from a tree URI
 * through DocumentFile.fromTreeUri; subclasses supply the children and the name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.util.List;

/** A file or folder of a document tree (the storage access framework). */
public abstract class DocumentNode {

    /** The node of a tree URI (the tree's root document) or of a document URI inside a tree. */
    public static DocumentNode fromUri(Context context, Uri uri) {
        return new DocumentEntry(null, context, DocumentFile.fromTreeUri(context, uri));
    }

    public abstract List<DocumentNode> listChildren();

    public abstract String getName();
}
