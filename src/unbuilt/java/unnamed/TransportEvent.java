/*
 * Immutable event carrying a payload, a priority and optional product data. A null payload is
 * logged and rejected at construction; equals and hashCode compare all three fields, treating
 * product data as possibly null.
 */
package unnamed;

public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public TransportEvent(Object obj, Priority priority, ProductData productData) {
        if (obj == null) {
            DebugLog.log("Null payload");
            // throw null raises a NullPointerException, so no event ever holds a null payload.
            throw null;
        }
        this.payload = obj;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportEvent)) {
            return false;
        }
        TransportEvent transportEvent = (TransportEvent) obj;
        if (!this.payload.equals(transportEvent.payload) || !this.priority.equals(transportEvent.priority)) {
            return false;
        }
        ProductData productData = transportEvent.productData;
        ProductData productData2 = this.productData;
        return productData2 == null ? productData == null : productData2.equals(productData);
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into a running value multiplied by 1000003, with null product data
        // counting as 0.
        int iHashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (iHashCode ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        // code and eventContext are always printed as null because the class holds neither.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
