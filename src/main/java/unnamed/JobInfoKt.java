/*
 * Static wrappers around the content-trigger setters of JobInfo.Builder, plus small stream helpers
 * that turn an Optional into a nullable value, an Iterator into an ordered spliterator, and a
 * supplier into a sequential stream.
 */
package unnamed;

import android.app.job.JobInfo;

import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class JobInfoKt {
    public static void addContentUri(final JobInfo.Builder builder, final JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static <T> T orNull(final Optional<T> optional) {
        // An empty Optional gives null.
        return optional.orElse(null);
    }

    public static void setMaxDelay(final JobInfo.Builder builder, final long triggerContentMaxDelay) {
        // Delays passed to both trigger setters are in milliseconds.
        builder.setTriggerContentMaxDelay(triggerContentMaxDelay);
    }

    public static void setUpdateDelay(final JobInfo.Builder builder, final long triggerContentUpdateDelay) {
        builder.setTriggerContentUpdateDelay(triggerContentUpdateDelay);
    }

    public static <T> Spliterator<T> toSpliterator(final Iterator<? extends T> iterator) {
        // The size stays unknown.
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED);
    }

    public static Stream toStream(final SequenceSupplier supplier) {
        // false makes the stream sequential. The supplier is called only when a terminal operation
        // starts, not when the stream is built.
        return StreamSupport.stream(supplier, Spliterator.ORDERED, false);
    }
}
