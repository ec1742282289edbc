package com.zenderia.app.internal

import java.lang.ref.WeakReference

/** A weak reference to [referent], so a holder never keeps a screen or view alive. */
class WeakRef<T>(referent: T) : WeakReference<T>(referent)
