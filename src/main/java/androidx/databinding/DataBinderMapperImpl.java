package androidx.databinding;

import com.symerex.raye7fen.LayoutDataBinderMapper;

/**
 * The mapper DataBindingUtil loads by this name. The data-binding compiler generates it in each
 * app; here it hands on to the app's LayoutDataBinderMapper, which adds the base adapters' mapper
 * as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutDataBinderMapper());
    }
}
