// Stand-in for Cloud Firestore's @ServerTimestamp (com.google.firebase.firestore; not served here).
// A Date or Timestamp field so marked that is null when written is stored as the time of the write.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
