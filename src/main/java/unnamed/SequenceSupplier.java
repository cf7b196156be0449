package unnamed;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

/**
 * Supplier of a spliterator over a Kotlin sequence. Each get call makes a new one.
 */
public final class SequenceSupplier implements Supplier {

    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Object get() {
        return StreamsKt.asStream(sequence).spliterator();
    }
}
