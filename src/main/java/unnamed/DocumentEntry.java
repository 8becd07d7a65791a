package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/** A document of a tree, read through its provider. */
public class DocumentEntry extends DocumentNode {
    public final DocumentNode parent;
    public final Context context;
    public final Uri uri;

    public DocumentEntry(DocumentNode parent, Context context, Uri uri) {
        this.parent = parent;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public List<DocumentNode> listChildren() {
        List<DocumentNode> children = new ArrayList<>();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        try (Cursor cursor = context.getContentResolver().query(childrenUri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                children.add(new DocumentEntry(this, context,
                        DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))));
            }
        } catch (Exception ignored) {
            // no provider or no access: no children
        }
        return children;
    }

    @Override
    public String getName() {
        return ImageTypeParser.queryString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    /** The document's size in bytes, 0 when unknown. */
    public long load() {
        String size = ImageTypeParser.queryString(context, uri, DocumentsContract.Document.COLUMN_SIZE);
        try {
            return size == null ? 0L : Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean exists() {
        return ImageTypeParser.queryString(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }
}
