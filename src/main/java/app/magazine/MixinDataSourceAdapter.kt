/*
 * Splices extra cell items, each pinned to an absolute position, into the pages of a wrapped
 * positional paging source. loadInitial counts delegate items plus these mixins, aligns the start
 * to page boundaries and hands off to loadRange. loadRange maps the range to delegate positions,
 * asks the delegate for fewer items by the number of mixins in range, and inserts those mixins
 * into the result. trackedItems remembers inserted mixins so the same one is not inserted again at
 * the same position. Invalidation calls pass straight to the delegate.
 */
package app.magazine

import androidx.paging.PositionalDataSource
import app.grid2.CellItem
import kotlinx.coroutines.runBlocking
import kotlin.math.max
import kotlin.math.min

internal class MixinDataSourceAdapter(
	private val delegate: PositionalDataSource<CellItem>,
	private val itemsProvider: () -> List<PositionedValue<CellItem>>,
	private val countItemsInDataSource: suspend () -> Int)
	: PositionalDataSource<CellItem>()
{

	private val trackedItems = mutableListOf<PositionedValue<CellItem>>()

	override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<CellItem>) {
		// loadInitial is synchronous, but the count function suspends, so the call blocks until
		// the count is known.
		runBlocking {

			val totalItemCount = countItemsInDataSource.invoke() + itemsProvider.invoke().size
			val pageSize = params.pageSize
			// Align the requested start and the last possible start to page boundaries
			val requestedStartPosition = params.requestedStartPosition / pageSize * pageSize
			// Example: with 50 items in total, a load size of 30 and a page size of 10, the result
			// is (50 - 30 + 9) / 10 * 10 = 20, so the start is capped at 20.
			val maxStartPosition = (totalItemCount - params.requestedLoadSize + pageSize - 1) / pageSize * pageSize

			val startPosition = max(0, min(maxStartPosition, requestedStartPosition))
			// Continuing the example, a start of 20 gives a load size of min(30, 30) = 30.
			val loadSize = min(totalItemCount - startPosition, params.requestedLoadSize)

			loadRange(LoadRangeParams(startPosition, loadSize), InitialLoadRangeCallback(callback, startPosition))

		}
	}

	override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<CellItem>) {

		val missingMixins = collectMissingItems(params, null)

		// Mixins placed before the range do not exist in the delegate
		val offset = params.startPosition - itemsProvider.invoke().count { it.position < params.startPosition }

		// For a range of 20 to 29 that holds two mixins, the delegate is asked for only 8 items.
		delegate.loadRange(LoadRangeParams(offset, params.loadSize - missingMixins.size), object : LoadRangeCallback<CellItem>() {

			override fun onResult(result: List<CellItem>) { val data = result.toMutableList()

				// Insert the mixins at their positions within the loaded page
				collectMissingItems(params, data.size)
					.sortedWith(ItemPositionComparator())
					.forEach {
						// Clamping to data.size appends the mixin at the end when the delegate
						// returned fewer items than asked.
						val position = min(data.size, it.position - params.startPosition)
						data.add(position, it.value)
						trackedItems.add(it)
					}

				callback.onResult(data)

			}

		})

	}

	/**
	 * The filter keeps mixins inside the range. When the delegate page came back empty, it keeps
	 * every mixin from the start onward. It skips any mixin already tracked at the same position
	 * with the same item and content.
	 */
	private fun collectMissingItems(params: LoadRangeParams, itemCount: Int?) = itemsProvider
		.invoke()
		.filter { it.position >= params.startPosition &&
			(it.position < (params.startPosition + params.loadSize) || (itemCount != null && itemCount == 0)) &&
			trackedItems.none { tracked ->
				tracked.position == it.position && tracked.value.isSameItem(it.value) && tracked.value.isSameContent(it.value)
			} }
		as ArrayList

	private class ItemPositionComparator : Comparator<PositionedValue<CellItem>> {
		override fun compare(a: PositionedValue<CellItem>, b: PositionedValue<CellItem>) = a.position.compareTo(b.position)
	}

	private class InitialLoadRangeCallback(
		private val callback: LoadInitialCallback<CellItem>,
		private val position: Int)
		: PositionalDataSource.LoadRangeCallback<CellItem>()
	{
		/**
		 * Reports the aligned start position chosen in loadInitial.
		 */
		override fun onResult(data: List<CellItem>) = callback.onResult(data, position)
	}

	override fun addInvalidatedCallback(onInvalidatedCallback: InvalidatedCallback) = delegate.addInvalidatedCallback(onInvalidatedCallback)

	override fun invalidate() = delegate.invalidate()
	override fun removeInvalidatedCallback(onInvalidatedCallback: InvalidatedCallback) = delegate.removeInvalidatedCallback(onInvalidatedCallback)

}
