/*
 * One dialog click listener shared by several dialogs. classId picks the branch, and target is
 * cast to that branch's owner, so the id and the target's type must agree or the cast throws
 * ClassCastException. Depending on the branch, it pushes permission events through the app
 * component, runs a background coroutine, navigates up, resets a channel list's order, deletes an
 * article, or acts on a media picker choice. Only the last branch looks at which; the others do
 * the same work for any button.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.channellist.ChannelListViewModel;
import app.channellist.ResetOrderSuspendLambda;
import app.debug.ClearGlideCacheCoroutine;
import app.debug.DebugTable;
import app.media.GetImageFromCameraRef;
import app.media.MediaPicker;
import app.util.AnalyticsUtils;
import context.ArticleContext;
import context.ArticleDeleter;
import rk.AbstractCoroutine;
import rk.CoroutineContextKt;
import rk.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import util.FragmentUtils;
import androidx.navigation.Navigation;

public final class ImagePickerListener implements DialogInterface.OnClickListener {
   public final int classId;
   public final Object target;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int classId = this.classId;
      int lazyFlag = 0;
      // Starts as null and becomes EmptyCoroutineContext in the coroutine branches; lazyFlag stays
      // 0 throughout.
      EmptyCoroutineContext emptyContext = null;
      // The id selects which dialog this listener serves
      switch (classId) {
         // The permission handler is placed in permissionRequests before the action that asks for
         // the permission. Both use request code 7, so the handler can match the answer. The app
         // component is fetched twice from the same context.
         case 0: {
            CoreApplicationModel model = (CoreApplicationModel) this.target;
            Intrinsics.checkNotNullParameter(model, "this$0");
            Context appContext = model.getContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            CoreLiveData viewEvents = AnalyticsUtils.getAppComponent(appContext).viewEvents;
            PostNotificationsPermissionHandler handler = new PostNotificationsPermissionHandler(model);
            androidx.lifecycle.a1_2.i(viewEvents.permissionRequests, handler);
            Context appContext1 = model.getContext();
            Intrinsics.checkNotNullExpressionValue(appContext1, "applicationContext");
            CoreLiveData viewEvents1 = AnalyticsUtils.getAppComponent(appContext1).viewEvents;
            PostNotificationsAction action = new PostNotificationsAction();
            androidx.lifecycle.a1_2.i(viewEvents1.actions, action);
            return;
         }
         case 1: {
            DebugTable table = (DebugTable) this.target;
            Intrinsics.checkNotNullParameter(table, "this$0");
            // The menu item is disabled before the cache-clearing coroutine starts.
            table.getClearImageCacheItem().enabled.setValue(false);
            ClearGlideCacheCoroutine block = new ClearGlideCacheCoroutine(table, null);
            // Inlined coroutine launch with default arguments
            if ((3 & 1) != 0) {
               emptyContext = EmptyCoroutineContext.INSTANCE;
            }
            int start;
            if ((3 & 2) != 0) {
               start = 1;
            } else {
               start = 0;
            }
            CoroutineContext coroutineContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, emptyContext, true);
            DefaultScheduler defaultDispatcher = Dispatchers.Default;
            // An empty context has no ContinuationInterceptor, so Dispatchers.Default is added and
            // the block runs on that dispatcher.
            if (coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
               coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            AbstractCoroutine<Unit> coroutine;
            // start is 1 and never 2, so the LazyStandaloneCoroutine branch is not taken.
            if ((start == 2 ? 1 : lazyFlag) != 0) {
               coroutine = new LazyStandaloneCoroutine(coroutineContext, block);
            } else {
               coroutine = new StandaloneCoroutine(coroutineContext, true);
            }
            coroutine.start(start, coroutine, block);
            return;
         }
         case 2: {
            // Navigates up from the controller that owns the target view, whichever button was
            // pressed.
            Navigation.findNavController((View) this.target).navigateUp();
            return;
         }
         case 3: {
            ChannelListViewModel viewModel = (ChannelListViewModel) this.target;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            // Edit mode is switched off first. Then w0_2.S receives ResetOrderSuspendLambda, the
            // view model's scope, that scope's context plus Dispatchers.c, and 2.
            androidx.lifecycle.a1_2.i(viewModel.getEditMode(), Boolean.FALSE);
            androidx.fragment.app.w0_2.S(FragmentUtils.viewModelScope(viewModel), FragmentUtils.viewModelScope(viewModel).getCoroutineContext().plus(Dispatchers.c), new ResetOrderSuspendLambda(viewModel, null), 2);
            return;
         }
         case 4: {
            ArticleContext articleContext = (ArticleContext) this.target;
            kotlin.text.Regex sharedValue = ArticleContext.MEDIA_TAG_PATTERN;
            Intrinsics.checkNotNullParameter(articleContext, "this$0");
            // Loading is set to true before ArticleDeleter is launched the same way as the
            // cache-clearing branch: an empty context plus Dispatchers.Default, and start 1.
            articleContext.getLoading().set(Boolean.TRUE);
            ArticleDeleter block = new ArticleDeleter(articleContext, null);
            // Inlined coroutine launch with default arguments
            if ((3 & 1) != 0) {
               emptyContext = EmptyCoroutineContext.INSTANCE;
            }
            int start;
            if ((3 & 2) != 0) {
               start = 1;
            } else {
               start = 0;
            }
            CoroutineContext coroutineContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, emptyContext, true);
            DefaultScheduler defaultDispatcher = Dispatchers.Default;
            if (coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
               coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            AbstractCoroutine<Unit> coroutine;
            if ((start == 2 ? 1 : lazyFlag) != 0) {
               coroutine = new LazyStandaloneCoroutine(coroutineContext, block);
            } else {
               coroutine = new StandaloneCoroutine(coroutineContext, true);
            }
            coroutine.start(start, coroutine, block);
            return;
         }
         default: {
            MediaPicker picker = (MediaPicker) this.target;
            Intrinsics.checkNotNullParameter(picker, "this$0");
            // Button 0 requests the camera permission with GetImageFromCameraRef, button 1 opens
            // the document picker, and any other index, for example 2, clears the picker.
            if (which != 0) {
               if (which != 1) {
                  picker.clear();
               } else {
                  picker.openDocumentPicker();
               }
            } else {
               picker.requestCameraPermission(new GetImageFromCameraRef(picker));
            }
            return;
         }
      }
   }

   /**
    * Any classId other than 0 to 4 lands in the media picker branch, so target must then be a
    * MediaPicker.
    */
   public ImagePickerListener(int classId, Object target) {
      this.classId = classId;
      this.target = target;
   }
}
