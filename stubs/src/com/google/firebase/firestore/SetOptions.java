// Stand-in for Cloud Firestore's SetOptions (com.google.firebase.firestore; not served here).
// merge() makes DocumentReference.set change only the given fields and keep the others.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
