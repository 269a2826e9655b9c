package com.calnelio.app.server;

import androidx.databinding.MergedDataBinderMapper;

/** This module maps no data-binding layout. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
