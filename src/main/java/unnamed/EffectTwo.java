package unnamed;

/**
 * Movie filter for an effect type the filter list does not offer; it passes the frame through
 * unchanged.
 */
public final class EffectTwo extends GpuFilterBase {

    public EffectTwo() {
        super(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }
}
