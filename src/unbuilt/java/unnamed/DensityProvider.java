/*
 * Callback that returns one of the host's two integer metrics as a float. Variant 0 reads the
 * primary metric and any other variant reads the secondary one.
 */
package unnamed;

public final class DensityProvider implements ClickCallback {
    public final byte variant;
    public final StateHost host;

    public DensityProvider(StateHost host, byte variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The integer widens to float, so 3 is returned as 3.0f.
                float density = host.metrics.primary.getIntValue();
                return (float) density;
            default:
                return (float) (host.metrics.secondary.getIntValue());
        }
    }
}
