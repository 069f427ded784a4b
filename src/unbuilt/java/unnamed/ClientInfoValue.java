/*
 * Client info whose client type is always ANDROID_FIREBASE, carrying one AndroidClientDetails.
 * toString, equals and hashCode all combine that fixed type with the details object.
 */
package unnamed;

public final class ClientInfoValue extends ClientInfoBase {
    public final AndroidClientDetails androidClientInfo;

    public ClientInfoValue(AndroidClientDetails androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientKind.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientInfoBase)) {
            return false;
        }
        ClientInfoBase other = (ClientInfoBase) o;
        if (!ClientKind.ANDROID_FIREBASE.equals(ClientKind.ANDROID_FIREBASE) || !this.androidClientInfo.equals(((ClientInfoValue) other).androidClientInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the type's hash with 1000003 before XORing in the details hash. androidClientInfo
        // must be non-null here and in equals, since both dereference it.
        return ((ClientKind.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }
}
