// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
    }

    /** data is a Map<String, Object>; the store keeps a copy of it. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // Firestore also accepts plain objects and maps them by their properties; this stub throws
        // for them.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only maps can be stored here: " + data);
        }
        firestore.documents.put(path, new HashMap<>((Map<String, Object>) data));
        return Tasks.forResult(null);
    }
}
