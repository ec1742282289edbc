/*
 * Adapts a managed list to RealmAny elements. Each write converts the incoming RealmAny with
 * p_2.d(a, v) and passes its q() value to b. Each read wraps the element from b.z through J0_2.d.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

final class H0_2 extends ManagedListOperator<RealmAny> {

  H0_2(BaseRealm baseRealm, OsList osList, Class<RealmAny> clazz) {
    super(baseRealm, osList, clazz);
  }

  @Override
  public void c(Object realmObject) {
    RealmAny v = (RealmAny) realmObject;
    RealmAny managedValue = p_2.d(a, v);
      b.l(managedValue.q());
  }

  @Override
  protected void e(@annotations.Nullable Object value) {
    if (value == null) {
      return;
    }

    if (!(value instanceof RealmAny)) {
      throw new IllegalArgumentException(String.format(Locale.ENGLISH,
              "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
              "java.util.RealmAny", value.getClass().getName()));
    }
  }

  @Override
  public boolean i() {
    return false;
  }

  @Override
  public void n(int index, Object value) {
    d(index);

    RealmAny v = (RealmAny) value;
    RealmAny managedValue = p_2.d(a, v);

      b.J(index, managedValue.q());
  }

  @Override
  protected void v(int pos, Object realmObject) {
    RealmAny v = (RealmAny) realmObject;
    RealmAny managedValue = p_2.d(a, v);
      b.d0(pos, managedValue.q());
  }

  @Override
  public RealmAny j(int location) {
    NativeRealmAny nativeRealmAny = (NativeRealmAny) b.z(location);
    // A null element is replaced by a new NativeRealmAny, so a RealmAny is returned rather than
    // null.
    if (nativeRealmAny == null) {
      nativeRealmAny = new NativeRealmAny();
    }
    return new RealmAny(J0_2.d(a, nativeRealmAny));
  }
}
