package com.chad.library.adapter.base.d;

public interface b extends a {

  boolean d();
}
