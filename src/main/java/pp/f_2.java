// retrofit2.Converter (the implementers' r is its convert)
package pp;

import retrofit2.Converter;

public interface f_2 extends Converter<Object, Object> {
    Object r(Object value);

    @Override
    default Object convert(Object value) {
        return r(value);
    }
}
