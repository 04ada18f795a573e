package app.config;

import com.appmattus.certificatetransparency.CTInterceptorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless receiver lambda kept as a singleton; each invoke sets the log-list service on the given
 * builder, overwriting an earlier one (as createOkHttpClientBuilder does).
 */
public final class CertificateTransparencyConfig extends Lambda implements Function1 {
   public static final CertificateTransparencyConfig INSTANCE = new CertificateTransparencyConfig();

   public CertificateTransparencyConfig() {
      // Arity 1: the builder is the only argument.
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      CTInterceptorBuilder $this$certificateTransparencyInterceptor = (CTInterceptorBuilder) receiver;
      Intrinsics.checkNotNullParameter($this$certificateTransparencyInterceptor, "$this$certificateTransparencyInterceptor");
      $this$certificateTransparencyInterceptor.setLogListService(a3.a_2.a("https://www.gstatic.com/ct/log_list/v3/"));
      return Unit.INSTANCE;
   }
}
