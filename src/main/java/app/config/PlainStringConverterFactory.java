/*
 * Retrofit converter factory that turns parameters carrying @PlainString into their JSON text
 * through Moshi. A scan over the parameter's annotations decides whether this factory handles the
 * parameter at all. The Moshi adapter is looked up each time a value is converted.
 */
package app.config;

import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PlainStringConverterFactory extends Converter.Factory {
   public final Moshi moshi;

   public PlainStringConverterFactory(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.moshi = moshi;
   }

   // Only parameters annotated with @PlainString get a converter.
   @Override
   public final Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      int length = annotations.length;
      int index = 0;

      boolean missingAnnotation;
      // Stops at the first PlainString annotation found; an empty annotation array leaves
      // missingAnnotation true.
      while(true) {
         if (index >= length) {
            missingAnnotation = true;
            break;
         }

         Annotation annotation = annotations[index];
         if (annotation instanceof PlainString) {
            missingAnnotation = false;
            break;
         }

         ++index;
      }

      // Returning null tells Retrofit this factory does not handle the parameter, so Retrofit
      // tries the next factory or falls back to its built-in toString conversion.
      if (missingAnnotation) {
         return null;
      } else {

         // The annotated value is written as JSON text by its Moshi adapter.
         return value -> this.moshi.adapter(type).toJson(value);
      }
   }

}
