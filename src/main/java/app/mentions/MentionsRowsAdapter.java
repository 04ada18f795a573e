/*
 * ProfileList for mention suggestions laid out as rows, with no title and no scroll indicator. The
 * super constructor gets the node context and null.
 */
package app.mentions;

import app.grid2.LayoutType;

import app.profiles2.ProfileList;

import context.ContextNode;

public final class MentionsRowsAdapter extends ProfileList {

  public final LayoutType layoutType = LayoutType.ROWS;

  public MentionsRowsAdapter(ContextNode nodeContext) {
    super(nodeContext, null);
  }

  @Override
  public final LayoutType getLayoutType() {
    return this.layoutType;
  }

  @Override
  public final boolean isShowScrollIndicator() {
    return false;
  }

  @Override
  public final boolean isTitleVisible() {
    return false;
  }
}
