package com.calnelio.arch.app.base;

import androidx.databinding.MergedDataBinderMapper;

/** This module maps no data-binding layout. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
