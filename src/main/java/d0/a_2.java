/*
 * Exposes a shared singleton whose one method returns Y0_2.e().
 */
package d0;

import V2.Y0_2;

public final class a_2 {
    public static final a_2 a = new a_2();

    public final int a() {
        return Y0_2.e();
    }
}
