/*
 * Pages the profiles that liked an article into a positional paged list. Both load methods run on
 * the IO dispatcher within the given scope, ask loadPelveLin for a count of profiles and drop the
 * current user's own entry. loadInitial also puts that user first when likedLive is true, and it
 * sets the loading and empty LiveData for observers. loadRange fetches from the start of the list
 * and keeps only the rows after the requested position.
 */
package app.pelvelin

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.updateValue as setLiveValue
import androidx.paging.PositionalDataSource
import app.articleinfo.ArticleInfoClient as PelveLinLoader
import app.content.BasicProfile
import context.ArticleContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PelveLinDataSource(
    private val context: ArticleContext,
    private val likesLoader: PelveLinLoader,
    private val scope: CoroutineScope
) : PositionalDataSource<BasicProfile>() {

    private val mutableLoading = MutableLiveData(false)
    @JvmField val loading: LiveData<Boolean> = mutableLoading

    private val mutableEmpty = MutableLiveData<Boolean>()
    @JvmField val empty: LiveData<Boolean> = mutableEmpty

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BasicProfile>) {
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            try {
                // The spinner shows while empty is still unset (null) or true, so a reload after a
                // non-empty result does not show it again.
                if (mutableEmpty.value != false) mutableLoading.setLiveValue(true)
                var profiles = likesLoader.loadPelveLin(context.article, params.requestedLoadSize)

                if (context.currentUser != null && context.currentUser?.uid != null) {
                    profiles = profiles.filter { it.uid != context.currentUser?.uid }
                }

                // When the current user has liked the article, their profile is shown first.
                if (context.likedLive.value == true) {
                    val user = context.currentUser!!
                    profiles = profiles.toMutableList().apply {
                        add(
                            0,
                            BasicProfile(
                                user.uid!!, picture = user.profileImageUrl,
                                fullName = user.fullName,
                                lastName = user.lastName, jobTitle = user.jobTitle
                            )
                        )
                    }
                    // The list holds at least the user's own profile here, so it is never empty.
                    mutableEmpty.setLiveValue(false)
                } else {
                    mutableEmpty.setLiveValue(profiles.isEmpty())
                }

                // No total is given, so paging asks loadRange for the rows after this page until
                // one comes back empty.
                callback.onResult(profiles, 0)
            } catch (t: Throwable) {
                Log.e("LikesViewModel", "Error loading article likes", t)
                // A total count of 0 tells paging the list is finished, so no loadRange follows a
                // failure.
                callback.onResult(emptyList(), 0, 0)
                mutableEmpty.setLiveValue(true)
            } finally {
                // Runs after both success and failure, so loading never stays true.
                mutableLoading.setLiveValue(false)
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BasicProfile>) {
        scope.launch(scope.coroutineContext + Dispatchers.IO) {
            try {
                // Asks for every row up to the end of the range and then slices it. For example,
                // startPosition 20 with loadSize 10 requests 30 and keeps rows 20 to 29.
                val profiles =
                    likesLoader.loadPelveLin(context.article, params.startPosition + params.loadSize)
                val filtered = if (profiles.isNotEmpty() && params.startPosition < profiles.size) {
                    profiles
                        .subList(params.startPosition, profiles.size)
                        .filter { it.uid != context.currentUser?.uid }
                } else {
                    // A start at or past the returned size gives an empty page, which ends paging.
                    emptyList()
                }

                callback.onResult(filtered)
            } catch (t: Throwable) {
                Log.e("LikesViewModel", "Error loading article likes", t)
                callback.onResult(emptyList())
            }
        }
    }
}
