package unnamed;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

/**
 * Supplier wrapping a Kotlin sequence. Each get call goes through StreamsKt.a again.
 */
public final class SequenceSupplier implements Supplier {

    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Object get() {
        return StreamsKt.a(sequence);
    }
}
