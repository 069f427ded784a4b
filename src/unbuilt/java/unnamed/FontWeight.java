/*
 * Wraps an integer font weight meant to lie in 1..1000, with equality, hash and ordering all taken
 * from that number, and pre-builds the nine hundreds from 100 to 900.
 */
package unnamed;

public final class FontWeight implements Comparable {
    public static final FontWeight g;
    public static final FontWeight h;
    public static final FontWeight i;
    public static final FontWeight j;
    public static final FontWeight k;
    public final int weight;

    static {
        // g and j are the same 600 instance, h is 400, i is 500 and k is 700. UiUtils uses k for
        // the diff badge and i for the file name. All nine go into an array passed to qv.h, whose
        // result is not kept.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        FontWeight weight400 = new FontWeight(400);
        FontWeight weight500 = new FontWeight(500);
        g = new FontWeight(600);
        FontWeight weight700 = new FontWeight(700);
        FontWeight weight800 = new FontWeight(800);
        FontWeight weight900 = new FontWeight(900);
        h = weight400;
        i = weight500;
        j = g;
        k = weight700;
        weights[3] = h;
        weights[4] = i;
        weights[5] = j;
        weights[6] = k;
        weights[7] = weight800;
        weights[8] = weight900;
        qv.h(weights);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // The field is assigned before the check, which calls fz0.a with the message for 0,
        // negatives or 1001 and above; 1 and 1000 pass.
        if (1 > weight || weight >= 1001) {
            fz0.a("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering uses weight alone through t11.f, matching equals and hashCode, so two instances
        // with the same weight compare as equal.
        return t11.f(this.weight, ((FontWeight) obj).weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        FontWeight fontWeight = (FontWeight) obj;
        return this.weight == fontWeight.weight;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }

    @Override
    public final String toString() {
        return au0.k(this.weight, "FontWeight(weight=", ")");
    }
}
