package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.List;

/** A file or folder of a document tree (the storage access framework). */
public abstract class DocumentNode {

    /** The node of a tree URI (the tree's root document) or of a document URI inside a tree. */
    public static DocumentNode fromUri(Context context, Uri uri) {
        String documentId = DocumentsContract.isDocumentUri(context, uri)
                ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
        return new DocumentEntry(null, context, DocumentsContract.buildDocumentUriUsingTree(uri, documentId));
    }

    public abstract List<DocumentNode> listChildren();

    public abstract String getName();
}
