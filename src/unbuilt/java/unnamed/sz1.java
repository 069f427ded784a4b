/*
 * Annotation with a required int tag and an rz1 integer encoding that defaults to DEFAULT. With no
 * @Retention it keeps Java's default class retention.
 */
package unnamed;

public @interface sz1 {
    rz1 intEncoding() default rz1.DEFAULT;

    int tag();
}
