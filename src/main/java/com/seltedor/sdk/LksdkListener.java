/*
 * One-method callback; the result arrives as an untyped Object, so receivers cast it.
 */
package com.seltedor.sdk;

public interface LksdkListener {
	void onResult(Object obj);
}
