package app.config;

import app.util3.CommonUtils;

import app.config.Builder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import loglist.LogListSources;

/**
 * Stateless receiver lambda kept as a singleton; each invoke sets the log-list source and data on
 * the given builder, overwriting earlier values.
 */
public final class CertificateTransparencyConfig extends Lambda implements Function1 {
   public static final CertificateTransparencyConfig INSTANCE = new CertificateTransparencyConfig();

   public CertificateTransparencyConfig() {
      // Arity 1: the builder is the only argument.
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      Builder $this$certificateTransparencyInterceptor = (Builder) receiver;
      Intrinsics.checkNotNullParameter($this$certificateTransparencyInterceptor, "$this$certificateTransparencyInterceptor");
      $this$certificateTransparencyInterceptor.logListUrl = LogListSources.create("https://www.gstatic.com/ct/log_list/v3/", 14);
      $this$certificateTransparencyInterceptor.logListData = new CommonUtils();
      return Unit.INSTANCE;
   }
}
