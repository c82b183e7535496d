package com.github.kr328.clash.core;

// The core module has no layouts; its BR ids are the same as common's, so it maps as common does.
public class DataBinderMapperImpl extends com.github.kr328.clash.common.DataBinderMapperImpl {
}
