/*
 * Passes the stored float to HomeScreenKt.addDivider along with the first argument cast to d0.j_2
 * and K(7).
 */
package app.account2;

public final class FloatSettingLambda implements Ab.p_2 {
  public final float value;

  public FloatSettingLambda(int i, float value) {
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    d0.j_2 composer = (d0.j_2) obj;
    ((Integer) obj2).getClass();
    int K = A6.g_2.K(7);
    HomeScreenKt.addDivider(value, composer, K);
    return lb.B_2.a;
  }
}
