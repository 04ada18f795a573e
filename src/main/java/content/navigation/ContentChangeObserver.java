/*
 * Observes a stream of values and dispatches each new value by kind, using a target and arg fixed
 * when the observer is built. Kind 0 forwards a work status together with its UUID. Kind 1 turns a
 * picked mention into either an inserted profile mention or link spans over each occurrence of its
 * URL in the comment editor. Kind 2 marks the grid's layout pending after a new article row. Kinds
 * 3 and 4 scroll a results grid to the top when the search text changes, and any other kind
 * re-titles every search tab.
 */
package content.navigation;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.a1_2;

import collections.CollectionUtils;
import app.comments3.CommentsViewModel;
import app.databinding.EmptyStateBinding;
import app.databinding.FeedBinding;
import databinding.FragmentBirthdaysBinding;
import app.databinding.FragmentNewPersonalConversationBinding;
import app.databinding.SearchToolbarBinding;
import app.magazine.MagazineViewModel;
import app.mentions2.MentionCallbacks;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import app.mentions2.MentionSpan;
import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.androidcore.content.comments.CommentsFragment;
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment;
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment;
import com.renmetix.androidcore.content.obvavex.birthdays.BirthdaysFragment;
import com.renmetix.androidcore.content.search.SearchFragment;
import com.renmetix.androidcore.grid.PagedGridView;

import app.mentions.items.LinkMention;
import app.mentions.items.MentionItem;
import app.mentions.items.ProfileMention;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * An adapter for calling various handler methods on content view model changes.
 */
public final class ContentChangeObserver implements Observer {

	/**
	 * Selects the branch in onChanged: values 0 to 4 have their own cases, and any other value
	 * falls to the search-tab case.
	 */
	public final int kind;
	public final Object target;
	public final Object arg;

	public ContentChangeObserver(
		final int kind,
		final Object target,
		final Object arg
	) {
		super();
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onChanged(final Object item) {
		switch (kind) {
			// Publishes the work status, paired with its id, to the view model's downloadProgressSources.
			case 0: {
				ContentViewModel viewModel = (ContentViewModel) target;
				UUID id = (UUID) arg;
				WorkInfo status = (WorkInfo) item;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				a1_2.i(viewModel.downloadProgressSources, new Pair<>(id, status));
				break;
			}
			case 1: {
				FeedBinding binding = (FeedBinding)target;
				CommentsFragment fragment = (CommentsFragment)(arg);
				MentionCallbacks mention = (MentionCallbacks) item;
				if (mention != null) {
					// Profile mentions are inserted straight into the editor, and link mentions
					// are only styled where their URL already appears in the text. Any other
					// mention type has no effect.
					if (mention instanceof ProfileMention) {
						binding.mentionsEditText.insertMention(mention);
					} else if (mention instanceof LinkMention) {
						CommentsViewModel viewModel = fragment.viewModel;
						if (viewModel == null) {
							Intrinsics.throwUninitializedPropertyAccessException("viewModel");
							throw null;
						}
						ArrayList mentions = viewModel.
							getMentions().
							getMentionSpans();
						// The URL is escaped so that characters such as '.' or '?' match
						// literally, which means a URL "a.b?c" matches only that exact text and
						// not "axb".
						Regex urlMatcher = new Regex(Regex.Companion.escape(
							((LinkMention)(mention)).getUrl()
						));
						Editable text = binding.mentionsEditText.getText();
						Intrinsics.checkNotNullExpressionValue(text, "binding.editText.text");
						kotlin.sequences.Sequence matches = urlMatcher.findAll(
							text,
							0
						);
						Iterator matchIterator = matches.iterator();

						while (matchIterator.hasNext()) {
							MatchResult match = (MatchResult) matchIterator.next();
							try {
								// The match range is inclusive, so one is added to get the
								// exclusive end that setSpan expects. For example, a 10-character
								// URL found at index 4 gives start 4 and end 14.
								int start = match.getRange().getFirst();
								int end = match.getRange().getLast() + 1;
								if (mentions != null && !mentions.isEmpty()) {
									// skip matches which already carry a mention
									boolean alreadyAdded = false;
									Iterator entries = mentions.iterator();
									while (entries.hasNext()) {
										MentionItem entry = (MentionItem) entries.next();
										// A match counts as already styled when an existing
										// entry's range, read as a number, equals this match's
										// start, and that match is then skipped.
										if (((Number) CollectionUtils.asNumber(entry.getRange())).intValue() == start) {
											alreadyAdded = true;
											break;
										}
									}
									if (alreadyAdded) {
										continue;
									}
								}
								// The editor text is fetched again for each match rather than
								// reused from the search above.
								Spannable spannable = binding.mentionsEditText.getText();
								CommentsViewModel model = fragment.viewModel;
								if (model == null) {
									Intrinsics.throwUninitializedPropertyAccessException("viewModel");
									throw null;
								}
								MentionSpanConfig colors = model.getMentions().getMentionSpanConfig();
								final MentionSpan span = new MentionSpan(mention, colors);
								spannable.setSpan(span, start, end, 33);
							} catch (Throwable e) {
								Log.e("CommentsFragment", "Error creating url mention span", e);
							}
						}
					}
				}
				break;
			}
			case 2: {
				MasterDetailFragment fragment = (MasterDetailFragment)target;
				EmptyStateBinding binding = (EmptyStateBinding)(arg);
				Long articleId = (Long) item;
				if (articleId != null) {
					long id = articleId.longValue();
					MagazineViewModel viewModel = fragment.viewModel;
					if (viewModel == null) {
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					// Only a newly inserted row marks the grid's layout pending, and an id that is
					// already present leaves the grid alone.
					if (viewModel.wasNewRowInserted(id)) {
						PagedGridView gridView = binding.stateView.gridView;
						Intrinsics.checkNotNullExpressionValue(gridView, "binding.masterView.articleGrid");
						gridView.markLayoutPending();
					}
				}
				break;
			}
			case 3: {
				NewPersonalConversationFragment fragment = (NewPersonalConversationFragment)(this.target);
				FragmentNewPersonalConversationBinding binding =
					(FragmentNewPersonalConversationBinding)(this.arg);
				String searchText = (String) item;
				if (searchText != null) {
					String previousText = fragment.searchText;
					// scrollToPosition(0) runs only when an earlier text exists and differs from the new one.
					// The first non-null value is only stored.
					if (previousText != null && !Intrinsics.areEqual(previousText, searchText)) {
						binding.resultsGrid.scrollToPosition(0);
					}

					fragment.searchText = searchText;
				}
				break;
			}
			case 4: {
				BirthdaysFragment fragment = (BirthdaysFragment)(this.target);
				FragmentBirthdaysBinding binding =
					(FragmentBirthdaysBinding)(this.arg);
				String searchText = (String) item;
				if (searchText != null) {
					String previousText = fragment.searchText;
					// Same rule as the conversation search: a changed text calls scrollToPosition(0), and the
					// first value is only stored.
					if (previousText != null && !Intrinsics.areEqual(previousText, searchText)) {
						binding.masterBinding.profilesGrid.scrollToPosition(0);
					}

					fragment.searchText = searchText;
				}
				break;
			}
			default: {
				SearchToolbarBinding binding = (SearchToolbarBinding)(this.target);
				SearchFragment fragment = (SearchFragment)(this.arg);
				Map map = (Map) item;
				// Every tab is re-titled by its index on each emission, so tabTitle must accept
				// any index from 0 up to one less than the tab count.
				int tabCount = binding.mTabLayout.getTabCount();
				int i = 0;
				if (0 < tabCount) {
					do {
						int index = i++;
						TabLayout.Tab tab = binding.mTabLayout.getTabAt(index);
						if (tab != null) {
							final String title = fragment.tabTitle(index);
							// setText makes the title the content description too while the tab
							// has none, and updates the tab's view.
							tab.setText(title);
						}
					} while(i < tabCount);
				}
			}
		}

	}
}
