/*
 * Declares a MultiItemEntity variant whose implementers must also answer the boolean query d.
 */
package com.chad.library.adapter.base.d;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface b extends MultiItemEntity {

  boolean d();
}
