/*
 * Value object holding a PrivacyContext, with the product id origin fixed to
 * ProductIdOrigin.EVENT_OVERRIDE in equals, hashCode and toString.
 */
package unnamed;

public final class ComplianceData extends ComplianceDataBase {

    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceDataBase) {
            ComplianceData complianceData = (ComplianceData) ((ComplianceDataBase) obj);
            return this.privacyContext.equals(complianceData.privacyContext) && ProductIdOrigin.EVENT_OVERRIDE.equals(ProductIdOrigin.EVENT_OVERRIDE);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash and the fixed origin hash by XOR and multiplier 1000003. Since
        // the origin part is constant, equal contexts always give equal hashes.
        return ((1000003 ^ this.privacyContext.hashCode()) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        // Prints both fields, the origin always as EVENT_OVERRIDE.
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}
