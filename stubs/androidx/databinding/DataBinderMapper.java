// Replacement for androidx data binding's runtime (not served here): the mapper chain the repo's generated
// DataBinderMapperImpl extends. The app binds no layouts, so every mapper maps nothing.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
