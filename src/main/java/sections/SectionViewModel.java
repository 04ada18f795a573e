/*
 * Builds the observable state for one ArticleContext: it creates a ConversationDataSourceFactory
 * for the section, passing FragmentUtils.scopeOf(this), and derives values from it and from the
 * section. title comes from the section's liked LiveData, groupTitles and groupImages from the
 * factory's liveData through the nested mappers, and uiState from the factory's mapped output.
 * createStyle builds a ProfileList from the style entry of the map passed in.
 */
package sections;

import app.util.AnalyticsUtils;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;

import app.pelvelin.PelveLinDataSource;
import app.pelvelin.ConversationDataSourceFactory;
import app.json.JsonMaps;
import app.profiles2.ProfileList;
import app.ui.BaseViewModel;

import context.ArticleContext;

import j1.i_2;

import util.FragmentUtils;

import invalidation.InvalidationHandler;

import java.util.Map;

import app.util.LazyValue;

import androidx.arch.core.util.Function;

import app.navbar.NavBarItem;

public final class SectionViewModel extends BaseViewModel {
    public final ArticleContext section;
    public final i0_2 title;
    public final i0_2 groupTitles;
    public final i0_2 groupImages;
    public final LiveData uiState;
    public final Map<String, Object> styleParams;
    public Boolean loaded;
    public final LazyValue lazyStyle;
    public final ConversationDataSourceFactory contentSource;

    public SectionViewModel(final ArticleContext section, final Map<String, ? extends Object> map) {
        super(section);
        this.section = section;
        this.styleParams = (Map<String, Object>) map;
        // The supplied Function0 builds a new ArticleBarItem for this section each time it is
        // invoked.
        this.lazyStyle = AnalyticsUtils.lazyOf(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return new NavBarItem.ArticleBarItem(section);
            }});
        // contentSource must be assigned before the lines below, which read its liveData and call
        // its map; moving them earlier would dereference a null field.
        this.contentSource = new ConversationDataSourceFactory(section, FragmentUtils.scopeOf(this));
        this.title = a1_2.r(section.getLikedLive());
        // Both values derive from contentSource.liveData through their mapper. TitleMapper
        // yields the source's loading field, and ImageMapper yields its empty field.
        this.groupTitles = a1_2.T(this.contentSource.liveData, new TitleMapper<>());
        this.groupImages = a1_2.T(this.contentSource.liveData, new ImageMapper<>());

        this.uiState = i_2.b(contentSource.map(new InvalidationHandler(3, this)), FragmentUtils.buildConfig(25, 0, false, 100, 0, 18), null, 14);
    }

    /**
     * apply casts its input to PelveLinDataSource. Any other type throws ClassCastException.
     */
    public static final class TitleMapper<I, O> implements Function {
        @Override
        public final Object apply(Object source) {
            return ((PelveLinDataSource) source).loading;
        }

        public TitleMapper() {
        }
    }

    /**
     * Same cast rule as TitleMapper: apply fails with ClassCastException unless given a
     * PelveLinDataSource.
     */
    public static final class ImageMapper<I, O> implements Function {
        @Override
        public final Object apply(Object source) {
            return ((PelveLinDataSource) source).empty;
        }

        public ImageMapper() {
        }
    }

    /**
     * A null styleParams gives the ProfileList a null style map; otherwise the style value is
     * selected from it and converted to a Map. Each call builds a new ProfileList.
     */
    public final ProfileList createStyle() {
        Map<String, Object> params = this.styleParams;
        ProfileList style = new ProfileList(this.section, params == null ? null : JsonMaps.selectValue("style", params, true).convert(Map.class, true));
        return style;
    }
}
