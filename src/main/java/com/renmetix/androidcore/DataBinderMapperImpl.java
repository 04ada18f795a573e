/*
 * Maps Android layout resource ids to data binding classes: a static table turns each R.layout id
 * into a local number from 1 to 179, and getDataBinder(View) uses that number plus the root view's
 * tag string to build the matching ViewDataBinding. Local numbers are split into blocks of 50,
 * handled inline for 1–100 and by inflateFragmentBinding for 101–150 and inflateTableBinding for
 * 151–179. The table is filled once in the static initializer and read on every call, so a new
 * layout needs a constant, a put entry and a case in the block its number falls in.
 * collectDependencies adds the base adapters mapper, and the other overrides return fixed values.
 */
package com.renmetix.androidcore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.renmetix.afklmeventapp.R;

import app.databinding.ContextBadgeBinding;
import app.databinding.BirthdaysBinding;
import app.databinding.HomeCardBinding;
import app.databinding.AppBarBinding;
import app.databinding.EditFieldBinding;
import app.databinding.LabelBinding;
import app.databinding.EventItemBinding;
import app.databinding.EventCardBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.SwipeRefreshBinding;
import app.databinding.FragmentBirthdaysSw600dpBinding;
import app.databinding.FragmentMagazineBinding;
import app.databinding.ObvavexEmptyViewBinding;
import app.databinding.InputFieldBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProfileScreenBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.TextInputBinding;
import app.databinding.BadgeBinding;
import app.databinding.SectionItemBinding;
import app.databinding.CardBadgeBinding;
import app.databinding.PostItemBinding;
import app.databinding.HeaderBinding2;
import app.databinding.BookmarksSearchBinding;
import app.databinding.MagazineContainerBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.SearchInputBinding;
import app.databinding.InnerLayoutBinding;
import app.databinding.ArticleWebBinding;
import app.databinding.EventItemBinding2;
import app.databinding.ArticleItemBinding2;
import app.databinding.MagazineHostBinding;
import app.databinding.CollapsingPagerBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.FabItemBinding;
import app.databinding.WebViewBinding;
import app.databinding.StandardGridBinding;
import app.databinding.ContextCardBinding;
import app.databinding.ImageRowBinding;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.ChannelResetOrderBinding;
import app.databinding.PagedGridBinding3;
import app.databinding.GridWithContainerBinding;
import app.databinding.ProgressTableBinding;
import app.databinding.ArticlesBricksBinding;
import app.databinding.ContextBadgeCardBinding;
import app.databinding.AuthorCardBinding;
import app.databinding.IdMapBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ImageCardBinding;
import app.databinding.TableSectionsBinding;
import app.databinding.ArticlesCarouselBinding;
import app.databinding.GridCellBinding;
import app.databinding.AuthButtonsBinding;
import app.databinding.ObvaVexBinding;
import app.databinding.CommentsBinding;
import app.databinding.FabBinding;
import app.databinding.ItemStatusBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.AvatarItemBinding2;
import app.databinding.StatusItemBinding;
import app.databinding.DetailBinding2;
import app.databinding.HomeBinding;
import app.databinding.TableBinding;
import app.databinding.LatestReactionsEmptyViewBinding;
import app.databinding.QuizOptinPageBinding;
import app.databinding.TableLanguageCheckBoxItemBinding;
import app.databinding.CellBasicProfileBinding;
import app.databinding.ArticleItemBinding3;
import app.databinding.AgendaItemsBinding;
import app.databinding.ContentNavBinding;
import app.databinding.AvatarBinding;
import app.databinding.ConsentBinding;
import app.databinding.CommentItemBinding;
import app.databinding.DetailFragmentBinding;
import app.databinding.MessengerBinding;
import app.databinding.ResultsBinding;
import app.databinding.ItemStatusBinding2;
import app.databinding.QuizBinding;
import app.databinding.HeaderBinding3;
import app.databinding.AuthorItemBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.ComposeMessageBinding;
import app.databinding.MessengerHostBinding;
import app.databinding.TouchImageBinding;
import app.databinding.ImageTextBinding4;
import app.databinding.ProfileItemBinding;
import app.databinding.ArticleToolbarBinding2;
import app.databinding.SectionTableBinding;
import app.databinding.FragmentSearchDateFilterBinding;
import app.databinding.QuizResultsPageBinding;
import app.databinding.NotificationGroupBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.ItemRowBinding;
import app.databinding.WebPluginBinding2;
import app.databinding.CollapsingNavbarContentBinding;
import app.databinding.ObvaVexBinding2;
import app.databinding.DateBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.TableProfileCardHeaderItemBinding;
import app.databinding.BirthdaysMasterBinding;
import app.databinding.CellConversationGroupItemBinding;
import app.databinding.CellPollInsertBinding;
import app.databinding.FragmentAppDisabledBinding;
import app.databinding.ToolbarTableBindingImpl;
import app.databinding.ActionButtonsBinding;
import app.databinding.EventItemBinding3;
import app.databinding.ItemCardBinding3;
import app.databinding.FragmentEditPostBinding;
import app.databinding.FragmentNewGroupConversationPropertiesBinding;
import app.databinding.MessengerEmptyViewBinding;
import app.databinding.RowButtonTableItemBinding;
import app.databinding.ItemFabBinding;
import app.databinding.BannerBinding;
import app.databinding.ArticleCardBinding2;
import app.databinding.CellConversationGroupMessageInBinding;
import app.databinding.CellProfilePlaceholderBinding;
import app.databinding.FragmentArticleDetailBinding;
import app.databinding.FragmentSearchPageBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.QuizShowBinding;
import app.databinding.GroupCreateBinding;
import app.databinding.ObvaVexBinding3;
import app.databinding.MessengerMasterBinding;
import app.databinding.TableProfilePictureItemBinding;
import app.databinding.BookmarksEmptyViewBinding;
import app.databinding.ArticleCardBinding3;
import app.databinding.CellConversationGroupMessageOutBinding;
import app.databinding.ContentItemBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.CollapsingTableBinding;
import app.databinding.SearchEmptyViewBinding;
import app.databinding.TableProgressItemBinding;
import app.databinding.CellCardsCarouselInsertBinding;
import app.databinding.PollItemBinding;
import app.databinding.ActionButtonBinding2;
import app.databinding.TableScreenBinding2;
import app.databinding.NotificationsBinding;
import app.databinding.EventItemBinding4;
import app.databinding.VideoItemBinding;
import app.databinding.ProgressInfoBinding;
import app.databinding.ActionButtonBinding3;
import app.databinding.ItemRowBinding3;
import app.databinding.PagedRowsBinding;
import app.databinding.TicketBinding;
import app.databinding.TableSectionBinding;
import app.databinding.ButtonBinding;
import app.databinding.ItemBinding2;
import app.databinding.ConversationMediaBinding;
import app.databinding.CellTextInsertBinding;
import app.databinding.FragmentIndexBinding;
import app.databinding.FragmentObvaVexBinding;
import app.databinding.EventDetailBinding;
import app.databinding.EventTitleBinding;
import app.databinding.ExplanationCardBinding;
import app.databinding.AdBinding;
import app.databinding.ObvaVexBinding4;
import app.databinding.ProfileToolbarBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.RatingItemBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.CellCarouselItemTitleBoxBinding;
import app.databinding.CellConversationMessageOutBinding;
import app.databinding.CommentsEmptyViewBinding;
import app.databinding.FragmentLatestReactionsBinding;
import app.databinding.NotificationsEmptyViewBinding;
import app.databinding.GridCardBinding;
import app.databinding.SystemMessageBinding;
import app.databinding.FragmentBasicTableBinding2;
import app.databinding.FragmentPluginBinding2;
import app.databinding.FragmentVideoLoginBinding;
import app.databinding.MentionEditorBinding;
import app.databinding.TableSectionBinding3;
import app.databinding.AgendaItemBinding;
import app.databinding.ArticleCardBinding4;
import app.databinding.ConsentItemBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.ObvaVexMasterBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.RefreshableGridBinding;
import app.databinding.MagazineFragmentBinding;
import app.databinding.FilterSpinnerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that the data binding runtime asks for a binding when
 * it binds a layout; every answer here comes from the private constants, the lookup table and the
 * tag checks below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 179 with no gaps and no zero, because SparseIntArray.get returns 0 for
   * a key it does not hold, and getDataBinder reads 0 as "layout not in this table". Giving a
   * layout the local id 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYCORE = 1;

  private static final int LAYOUT_AGENDAEMPTYVIEW = 2;

  private static final int LAYOUT_AGENDAITEMSLIST = 3;

  private static final int LAYOUT_ARTICLEMETAFIELDITEM = 4;

  private static final int LAYOUT_BARCONVERSATION = 5;

  private static final int LAYOUT_BARWELCOMEBUTTON = 6;

  private static final int LAYOUT_BIRTHDAYSMASTER = 7;

  private static final int LAYOUT_BLOCKEDCONTENTVIEW = 8;

  private static final int LAYOUT_BOOKMARKSEMPTYVIEW = 9;

  private static final int LAYOUT_BUTTONMENUITEM = 10;

  private static final int LAYOUT_CELLADINSERT = 11;

  private static final int LAYOUT_CELLAGENDAHEADER = 12;

  private static final int LAYOUT_CELLAGENDAITEM = 13;

  private static final int LAYOUT_CELLARTICLELISTROW = 14;

  private static final int LAYOUT_CELLARTICLETHUMB = 15;

  private static final int LAYOUT_CELLARTICLESBARINSERT = 16;

  private static final int LAYOUT_CELLARTICLESBRICKSINSERT = 17;

  private static final int LAYOUT_CELLARTICLESCAROUSELINSERT = 18;

  private static final int LAYOUT_CELLBASICPROFILE = 19;

  private static final int LAYOUT_CELLBIRTHDAYPROFILE = 20;

  private static final int LAYOUT_CELLBRICKSITEMNORMAL = 21;

  private static final int LAYOUT_CELLBRICKSITEMTOP = 22;

  private static final int LAYOUT_CELLCARDARTICLE = 23;

  private static final int LAYOUT_CELLCARDSARTICLEITEM = 24;

  private static final int LAYOUT_CELLCARDSCAROUSELINSERT = 25;

  private static final int LAYOUT_CELLCAROUSELITEMNORMAL = 26;

  private static final int LAYOUT_CELLCAROUSELITEMTITLEBOX = 27;

  private static final int LAYOUT_CELLCHANNELEVENTTHUMB = 28;

  private static final int LAYOUT_CELLCHANNELFRAMEDTITLETHUMB = 29;

  private static final int LAYOUT_CELLCHANNELICONBANNER = 30;

  private static final int LAYOUT_CELLCHANNELICONTHUMB = 31;

  private static final int LAYOUT_CELLCHANNELLIST = 32;

  private static final int LAYOUT_CELLCHANNELTHUMB = 33;

  private static final int LAYOUT_CELLCHANNELTITLETHUMB = 34;

  private static final int LAYOUT_CELLCHANNELSGRIDINSERT = 35;

  private static final int LAYOUT_CELLCHANNELSSECTIONHEADER = 36;

  private static final int LAYOUT_CELLCOMMENT = 37;

  private static final int LAYOUT_CELLCOMPACTARTICLE = 38;

  private static final int LAYOUT_CELLCONVERSATIONAUTOGROUPITEM = 39;

  private static final int LAYOUT_CELLCONVERSATIONGROUPITEM = 40;

  private static final int LAYOUT_CELLCONVERSATIONGROUPMESSAGEIN = 41;

  private static final int LAYOUT_CELLCONVERSATIONGROUPMESSAGEOUT = 42;

  private static final int LAYOUT_CELLCONVERSATIONITEM = 43;

  private static final int LAYOUT_CELLCONVERSATIONMESSAGEIN = 44;

  private static final int LAYOUT_CELLCONVERSATIONMESSAGEOUT = 45;

  private static final int LAYOUT_CELLCONVERSATIONSYSTEMMESSAGE = 46;

  private static final int LAYOUT_CELLEVENTHEADERINSERT = 47;

  private static final int LAYOUT_CELLFLEXARTICLE = 48;

  private static final int LAYOUT_CELLFLEXREPORTERPOST = 49;

  /**
   * Id 50 is the last one in the first block: (50 - 1) / 50 = 0, so it is handled by the inline
   * switch for methodIndex 0. Moving a layout across this edge means moving its case to the other
   * switch as well.
   */
  private static final int LAYOUT_CELLFLEXSOCIALPOST = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case must sit in the methodIndex 1
   * switch, not in the first one.
   */
  private static final int LAYOUT_CELLIMAGEINSERT = 51;

  private static final int LAYOUT_CELLLATESTCOMMENT = 52;

  private static final int LAYOUT_CELLLOGININSERT = 53;

  private static final int LAYOUT_CELLNIKOSBOX = 54;

  private static final int LAYOUT_CELLNIKOSBOXARTICLEROW = 55;

  private static final int LAYOUT_CELLNIKOSBOXSOCIALROW = 56;

  private static final int LAYOUT_CELLPLUGININSERT = 57;

  private static final int LAYOUT_CELLPOLLINSERT = 58;

  private static final int LAYOUT_CELLPROFILE = 59;

  private static final int LAYOUT_CELLPROFILEPLACEHOLDER = 60;

  private static final int LAYOUT_CELLQUIZINSERT = 61;

  private static final int LAYOUT_CELLSEARCHRESULTITEM = 62;

  private static final int LAYOUT_CELLSURVEYINSERT = 63;

  private static final int LAYOUT_CELLTAGITEM = 64;

  private static final int LAYOUT_CELLTEXTINSERT = 65;

  private static final int LAYOUT_COMMENTSEMPTYVIEW = 66;

  private static final int LAYOUT_CONSENTITEM = 67;

  private static final int LAYOUT_CONTENTEMPTYVIEW = 68;

  private static final int LAYOUT_CONTEXTBADGE = 69;

  private static final int LAYOUT_DEFAULTCOLLAPSINGNAVBAR = 70;

  private static final int LAYOUT_FRAGMENTADDGROUPCONVERSATIONPARTICIPANTS = 71;

  private static final int LAYOUT_FRAGMENTAGENDAITEMSLIST = 72;

  private static final int LAYOUT_FRAGMENTAPPDEBUG = 73;

  private static final int LAYOUT_FRAGMENTAPPDISABLED = 74;

  private static final int LAYOUT_FRAGMENTARTICLEDETAIL = 75;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILMAGAZINE = 76;

  private static final int LAYOUT_FRAGMENTARTICLELIKES = 77;

  private static final int LAYOUT_FRAGMENTARTICLESLIST = 78;

  private static final int LAYOUT_FRAGMENTBASICTABLE = 79;

  private static final int LAYOUT_FRAGMENTBIRTHDAYS = 80;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 81;

  private static final int LAYOUT_FRAGMENTCHANNELLIST = 82;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 83;

  private static final int LAYOUT_FRAGMENTCONTENT = 84;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 85;

  private static final int LAYOUT_FRAGMENTEDITGROUPCONVERSATIONPROPERTIES = 86;

  private static final int LAYOUT_FRAGMENTEDITPOST = 87;

  private static final int LAYOUT_FRAGMENTEDITPOSTTAGS = 88;

  private static final int LAYOUT_FRAGMENTEDITUSERPROFILE = 89;

  private static final int LAYOUT_FRAGMENTINDEX = 90;

  private static final int LAYOUT_FRAGMENTLATESTREACTIONS = 91;

  private static final int LAYOUT_FRAGMENTLOGIN = 92;

  private static final int LAYOUT_FRAGMENTMAGAZINE = 93;

  private static final int LAYOUT_FRAGMENTMASTERDETAIL = 94;

  private static final int LAYOUT_FRAGMENTMASTERDETAILNOSELECTION = 95;

  private static final int LAYOUT_FRAGMENTMEDIAVIEWER = 96;

  private static final int LAYOUT_FRAGMENTMESSENGER = 97;

  private static final int LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPARTICIPANTS = 98;

  private static final int LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPROPERTIES = 99;

  /**
   * Id 100 closes the second block: (100 - 1) / 50 = 1, so it still belongs to the inline
   * methodIndex 1 switch.
   */
  private static final int LAYOUT_FRAGMENTNEWPERSONALCONVERSATION = 100;

  /**
   * Id 101 is the first id sent to inflateFragmentBinding: (101 - 1) / 50 = 2. Every constant from
   * here through 150 needs its case in that method, or getDataBinder gets null for it.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 101;

  private static final int LAYOUT_FRAGMENTPEOPLEFINDER = 102;

  private static final int LAYOUT_FRAGMENTPLUGIN = 103;

  private static final int LAYOUT_FRAGMENTPROFILECARD = 104;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 105;

  private static final int LAYOUT_FRAGMENTQUIZ = 106;

  private static final int LAYOUT_FRAGMENTSEARCH = 107;

  private static final int LAYOUT_FRAGMENTSEARCHCHANNELFILTER = 108;

  private static final int LAYOUT_FRAGMENTSEARCHCUSTOMFILTER = 109;

  private static final int LAYOUT_FRAGMENTSEARCHDATEFILTER = 110;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERS = 111;

  private static final int LAYOUT_FRAGMENTSEARCHPAGE = 112;

  private static final int LAYOUT_FRAGMENTSETTINGS = 113;

  private static final int LAYOUT_FRAGMENTTICKET = 114;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 115;

  private static final int LAYOUT_FRAGMENTVIDEOLOGIN = 116;

  private static final int LAYOUT_FRAGMENTWIZARD = 117;

  private static final int LAYOUT_GREETINGNAVBAR = 118;

  private static final int LAYOUT_ICONBUTTON = 119;

  private static final int LAYOUT_INDEXEMPTYVIEW = 120;

  private static final int LAYOUT_LATESTREACTIONSEMPTYVIEW = 121;

  private static final int LAYOUT_MAGAZINEEMPTYVIEW = 122;

  private static final int LAYOUT_MEDIAIMAGEPAGE = 123;

  private static final int LAYOUT_MESSAGEDATEHEADER = 124;

  private static final int LAYOUT_MESSENGEREMPTYVIEW = 125;

  private static final int LAYOUT_MESSENGERMASTER = 126;

  private static final int LAYOUT_NOTIFICATIONCELLITEM = 127;

  private static final int LAYOUT_NOTIFICATIONGROUPROOTVIEW = 128;

  private static final int LAYOUT_NOTIFICATIONSEMPTYVIEW = 129;

  private static final int LAYOUT_PEOPLEFINDERMASTER = 130;

  /**
   * Value 131 is what the table stores for the obvavex_empty_view resource, and the case for 131
   * in inflateFragmentBinding checks the matching "layout/obvavex_empty_view_0" tag, so the
   * constant and the resource name differ but the two sides agree.
   */
  private static final int LAYOUT_PEOPLEFINDEREMPTYVIEW = 131;

  private static final int LAYOUT_PLUGINEMPTYVIEW = 132;

  private static final int LAYOUT_POPUPPROFILESGRID = 133;

  private static final int LAYOUT_PROFILEACTIONBUTTON = 134;

  private static final int LAYOUT_QUIZOPTINPAGE = 135;

  private static final int LAYOUT_QUIZQUESTIONPAGE = 136;

  private static final int LAYOUT_QUIZRESULTSPAGE = 137;

  private static final int LAYOUT_QUIZTEXTPAGE = 138;

  private static final int LAYOUT_ROWBUTTONTABLEITEM = 139;

  private static final int LAYOUT_ROWPROFILECONTACTINFOITEM = 140;

  private static final int LAYOUT_SEARCHEMPTYVIEW = 141;

  /**
   * Id 142 sits in the third block, (142 - 1) / 50 = 2, so the case for the bare "table" layout is
   * in inflateFragmentBinding even though table-item layouts from 151 onward go to
   * inflateTableBinding.
   */
  private static final int LAYOUT_TABLE = 142;

  private static final int LAYOUT_TABLEARTICLEMEDIAITEM = 143;

  private static final int LAYOUT_TABLEBIRTHDATEPICKERITEM = 144;

  private static final int LAYOUT_TABLECHECKBOXITEM = 145;

  private static final int LAYOUT_TABLEDROPDOWNITEM = 146;

  private static final int LAYOUT_TABLEEDITKEYMENTIONSVALUEITEM = 147;

  private static final int LAYOUT_TABLEEDITKEYMULTILINEVALUEITEM = 148;

  private static final int LAYOUT_TABLEEDITKEYNUMBERVALUEITEM = 149;

  /**
   * Id 150 is the last one for inflateFragmentBinding: (150 - 1) / 50 = 2. Id 151 gives exactly 3
   * and moves to inflateTableBinding.
   */
  private static final int LAYOUT_TABLEEDITKEYVALUEITEM = 150;

  /**
   * Id 151 opens the fourth block: (151 - 1) / 50 = 3, so getDataBinder passes it to
   * inflateTableBinding.
   */
  private static final int LAYOUT_TABLEEDITTAGSBUTTONITEM = 151;

  private static final int LAYOUT_TABLEGROUPIMAGEPICKER = 152;

  private static final int LAYOUT_TABLEGROUPPARTICIPANTSGRIDITEM = 153;

  private static final int LAYOUT_TABLEIMAGEITEM = 154;

  private static final int LAYOUT_TABLEKEYVALUEITEM = 155;

  private static final int LAYOUT_TABLELANGUAGECHECKBOXITEM = 156;

  private static final int LAYOUT_TABLEMENUITEM = 157;

  private static final int LAYOUT_TABLEMENUVALUEITEM = 158;

  private static final int LAYOUT_TABLENOTIFICATIONGROUPITEM = 159;

  private static final int LAYOUT_TABLEPROFILECARDHEADERITEM = 160;

  private static final int LAYOUT_TABLEPROFILEDETAILACTIONITEM = 161;

  private static final int LAYOUT_TABLEPROFILEFULLPICTUREITEM = 162;

  private static final int LAYOUT_TABLEPROFILEPICTUREITEM = 163;

  private static final int LAYOUT_TABLEPROGRESSITEM = 164;

  private static final int LAYOUT_TABLEPROGRESSBARITEM = 165;

  private static final int LAYOUT_TABLEQUIZANSWERITEM = 166;

  private static final int LAYOUT_TABLEQUIZRESULTITEM = 167;

  private static final int LAYOUT_TABLERATINGITEM = 168;

  private static final int LAYOUT_TABLESECTION = 169;

  private static final int LAYOUT_TABLESWITCHITEM = 170;

  private static final int LAYOUT_TABLETEXTITEM = 171;

  private static final int LAYOUT_TABLEUSERPROFILEMENUITEM = 172;

  private static final int LAYOUT_TABLEWARNINGBANNERITEM = 173;

  private static final int LAYOUT_WIZARDARTICLESTEP = 174;

  private static final int LAYOUT_WIZARDPLUGINSTEP = 175;

  private static final int LAYOUT_WIZARDPREFERENCEOPTIONSSTEP = 176;

  private static final int LAYOUT_WIZARDPROFILEPICKERSTEP = 177;

  private static final int LAYOUT_WIZARDTABLEPROFILEPICTUREITEM = 178;

  /**
   * Id 179 is the highest local id. (179 - 1) / 50 = 3, so methodIndex never exceeds 3 for any id
   * in the table; a new id above 200 would give 4 and reach no handler.
   */
  private static final int LAYOUT_WIZARDWELCOMESTEP = 179;

  /**
   * Sized 179, one slot per constant above, so the puts in the static block fill it without
   * growing. Keys are generated R.layout ids and values are the local constants. Being public and
   * static, code outside this class can read it, and a put from outside would change dispatch for
   * every later call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one resource with one local id. A second put with the same R.layout key would
    // replace the first value, so each resource may be listed only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_core, LAYOUT_ACTIVITYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_empty_view, LAYOUT_AGENDAEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_items_list, LAYOUT_AGENDAITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_meta_field_item, LAYOUT_ARTICLEMETAFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_conversation, LAYOUT_BARCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_welcome_button, LAYOUT_BARWELCOMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birthdays_master, LAYOUT_BIRTHDAYSMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blocked_content_view, LAYOUT_BLOCKEDCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks_empty_view, LAYOUT_BOOKMARKSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_menu_item, LAYOUT_BUTTONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ad_insert, LAYOUT_CELLADINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_agenda_header, LAYOUT_CELLAGENDAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_agenda_item, LAYOUT_CELLAGENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_article_list_row, LAYOUT_CELLARTICLELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_article_thumb, LAYOUT_CELLARTICLETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_articles_bar_insert, LAYOUT_CELLARTICLESBARINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_articles_bricks_insert, LAYOUT_CELLARTICLESBRICKSINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_articles_carousel_insert, LAYOUT_CELLARTICLESCAROUSELINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_basic_profile, LAYOUT_CELLBASICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_birthday_profile, LAYOUT_CELLBIRTHDAYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bricks_item_normal, LAYOUT_CELLBRICKSITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bricks_item_top, LAYOUT_CELLBRICKSITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_card_article, LAYOUT_CELLCARDARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_cards_article_item, LAYOUT_CELLCARDSARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_cards_carousel_insert, LAYOUT_CELLCARDSCAROUSELINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_carousel_item_normal, LAYOUT_CELLCAROUSELITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_carousel_item_title_box, LAYOUT_CELLCAROUSELITEMTITLEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_event_thumb, LAYOUT_CELLCHANNELEVENTTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_framed_title_thumb, LAYOUT_CELLCHANNELFRAMEDTITLETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_icon_banner, LAYOUT_CELLCHANNELICONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_icon_thumb, LAYOUT_CELLCHANNELICONTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_list, LAYOUT_CELLCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_thumb, LAYOUT_CELLCHANNELTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channel_title_thumb, LAYOUT_CELLCHANNELTITLETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channels_grid_insert, LAYOUT_CELLCHANNELSGRIDINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_channels_section_header, LAYOUT_CELLCHANNELSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_comment, LAYOUT_CELLCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_compact_article, LAYOUT_CELLCOMPACTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_auto_group_item, LAYOUT_CELLCONVERSATIONAUTOGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_group_item, LAYOUT_CELLCONVERSATIONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_group_message_in, LAYOUT_CELLCONVERSATIONGROUPMESSAGEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_group_message_out, LAYOUT_CELLCONVERSATIONGROUPMESSAGEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_item, LAYOUT_CELLCONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_message_in, LAYOUT_CELLCONVERSATIONMESSAGEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_message_out, LAYOUT_CELLCONVERSATIONMESSAGEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_conversation_system_message, LAYOUT_CELLCONVERSATIONSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_event_header_insert, LAYOUT_CELLEVENTHEADERINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_flex_article, LAYOUT_CELLFLEXARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_flex_reporterpost, LAYOUT_CELLFLEXREPORTERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_flex_socialpost, LAYOUT_CELLFLEXSOCIALPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_image_insert, LAYOUT_CELLIMAGEINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_latest_comment, LAYOUT_CELLLATESTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_login_insert, LAYOUT_CELLLOGININSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_nikos_box, LAYOUT_CELLNIKOSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_nikos_box_article_row, LAYOUT_CELLNIKOSBOXARTICLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_nikos_box_social_row, LAYOUT_CELLNIKOSBOXSOCIALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_plugin_insert, LAYOUT_CELLPLUGININSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_poll_insert, LAYOUT_CELLPOLLINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_profile, LAYOUT_CELLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_profile_placeholder, LAYOUT_CELLPROFILEPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_quiz_insert, LAYOUT_CELLQUIZINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search_result_item, LAYOUT_CELLSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_survey_insert, LAYOUT_CELLSURVEYINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tag_item, LAYOUT_CELLTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_text_insert, LAYOUT_CELLTEXTINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_empty_view, LAYOUT_COMMENTSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_item, LAYOUT_CONSENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_empty_view, LAYOUT_CONTENTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_badge, LAYOUT_CONTEXTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_collapsing_navbar, LAYOUT_DEFAULTCOLLAPSINGNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_group_conversation_participants, LAYOUT_FRAGMENTADDGROUPCONVERSATIONPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agenda_items_list, LAYOUT_FRAGMENTAGENDAITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_debug, LAYOUT_FRAGMENTAPPDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_disabled, LAYOUT_FRAGMENTAPPDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail, LAYOUT_FRAGMENTARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_detail_magazine, LAYOUT_FRAGMENTARTICLEDETAILMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_likes, LAYOUT_FRAGMENTARTICLELIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articles_list, LAYOUT_FRAGMENTARTICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_table, LAYOUT_FRAGMENTBASICTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birthdays, LAYOUT_FRAGMENTBIRTHDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_group_conversation_properties, LAYOUT_FRAGMENTEDITGROUPCONVERSATIONPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_post, LAYOUT_FRAGMENTEDITPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_post_tags, LAYOUT_FRAGMENTEDITPOSTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_profile, LAYOUT_FRAGMENTEDITUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_latest_reactions, LAYOUT_FRAGMENTLATESTREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_magazine, LAYOUT_FRAGMENTMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_detail, LAYOUT_FRAGMENTMASTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_detail_no_selection, LAYOUT_FRAGMENTMASTERDETAILNOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mediaviewer, LAYOUT_FRAGMENTMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messenger, LAYOUT_FRAGMENTMESSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_group_conversation_participants, LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_group_conversation_properties, LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_personal_conversation, LAYOUT_FRAGMENTNEWPERSONALCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_people_finder, LAYOUT_FRAGMENTPEOPLEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plugin, LAYOUT_FRAGMENTPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_card, LAYOUT_FRAGMENTPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_channel_filter, LAYOUT_FRAGMENTSEARCHCHANNELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_custom_filter, LAYOUT_FRAGMENTSEARCHCUSTOMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_date_filter, LAYOUT_FRAGMENTSEARCHDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_filters, LAYOUT_FRAGMENTSEARCHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_page, LAYOUT_FRAGMENTSEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket, LAYOUT_FRAGMENTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_login, LAYOUT_FRAGMENTVIDEOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard, LAYOUT_FRAGMENTWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.greeting_nav_bar, LAYOUT_GREETINGNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_button, LAYOUT_ICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_empty_view, LAYOUT_INDEXEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latest_reactions_empty_view, LAYOUT_LATESTREACTIONSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magazine_empty_view, LAYOUT_MAGAZINEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_image_page, LAYOUT_MEDIAIMAGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_date_header, LAYOUT_MESSAGEDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messenger_empty_view, LAYOUT_MESSENGEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messenger_master, LAYOUT_MESSENGERMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_cell_item, LAYOUT_NOTIFICATIONCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_group_root_view, LAYOUT_NOTIFICATIONGROUPROOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_empty_view, LAYOUT_NOTIFICATIONSEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.people_finder_master, LAYOUT_PEOPLEFINDERMASTER);
    // The value stored under this key is LAYOUT_PEOPLEFINDEREMPTYVIEW (131). The case for 131
    // expects the tag "layout/obvavex_empty_view_0", which matches this resource, so the pairing
    // stays consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obvavex_empty_view, LAYOUT_PEOPLEFINDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plugin_empty_view, LAYOUT_PLUGINEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_profiles_grid, LAYOUT_POPUPPROFILESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_action_button, LAYOUT_PROFILEACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_optin_page, LAYOUT_QUIZOPTINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_question_page, LAYOUT_QUIZQUESTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_results_page, LAYOUT_QUIZRESULTSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_text_page, LAYOUT_QUIZTEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_button_table_item, LAYOUT_ROWBUTTONTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile_contact_info_item, LAYOUT_ROWPROFILECONTACTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_empty_view, LAYOUT_SEARCHEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table, LAYOUT_TABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_article_media_item, LAYOUT_TABLEARTICLEMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_birthdate_picker_item, LAYOUT_TABLEBIRTHDATEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_check_box_item, LAYOUT_TABLECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_dropdown_item, LAYOUT_TABLEDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_edit_key_mentions_value_item, LAYOUT_TABLEEDITKEYMENTIONSVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_edit_key_multiline_value_item, LAYOUT_TABLEEDITKEYMULTILINEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_edit_key_number_value_item, LAYOUT_TABLEEDITKEYNUMBERVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_edit_key_value_item, LAYOUT_TABLEEDITKEYVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_edit_tags_button_item, LAYOUT_TABLEEDITTAGSBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_group_image_picker, LAYOUT_TABLEGROUPIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_group_participants_grid_item, LAYOUT_TABLEGROUPPARTICIPANTSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_image_item, LAYOUT_TABLEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_key_value_item, LAYOUT_TABLEKEYVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_language_check_box_item, LAYOUT_TABLELANGUAGECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_menu_item, LAYOUT_TABLEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_menu_value_item, LAYOUT_TABLEMENUVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_notification_group_item, LAYOUT_TABLENOTIFICATIONGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_profile_card_header_item, LAYOUT_TABLEPROFILECARDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_profile_detail_action_item, LAYOUT_TABLEPROFILEDETAILACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_profile_full_picture_item, LAYOUT_TABLEPROFILEFULLPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_profile_picture_item, LAYOUT_TABLEPROFILEPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_progress_item, LAYOUT_TABLEPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_progressbar_item, LAYOUT_TABLEPROGRESSBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_quiz_answer_item, LAYOUT_TABLEQUIZANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_quiz_result_item, LAYOUT_TABLEQUIZRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_rating_item, LAYOUT_TABLERATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_section, LAYOUT_TABLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_switch_item, LAYOUT_TABLESWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_text_item, LAYOUT_TABLETEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_user_profile_menu_item, LAYOUT_TABLEUSERPROFILEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_warning_banner_item, LAYOUT_TABLEWARNINGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_article_step, LAYOUT_WIZARDARTICLESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_plugin_step, LAYOUT_WIZARDPLUGINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_preference_options_step, LAYOUT_WIZARDPREFERENCEOPTIONSSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_profile_picker_step, LAYOUT_WIZARDPROFILEPICKERSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_table_profile_picture_item, LAYOUT_WIZARDTABLEPROFILEPICTUREITEM);
    // Last registration, local id 179. After this the table holds 179 entries, matching the
    // capacity passed to the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_welcome_step, LAYOUT_WIZARDWELCOMESTEP);
  }

  /**
   * Reports the other mappers the runtime should also consult, so layouts that are not in this
   * table can still be bound by a dependency's mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the only dependency; a new mapper object is created on
    // each call rather than shared.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Overload for layouts whose inflation produces several root views, given as an array. Only
   * views[0] is inspected, and the method ends with null whether or not the layout is known.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null here, before views[0] is read; without this guard the tag read
    // below would throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for an unregistered resource id, so any layout outside the
    // static table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts (local id 1 to 179) have their tag checked; an unknown layout skips
    // straight to the final null.
    if(localizedLayoutId > 0) {
      // The tag on the first root view is the marker the other overload compares against strings
      // such as "layout/table_0"; here it is only tested for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag raises an unchecked exception instead of
        // returning null, so a caller can tell a missing tag apart from an unsupported layout.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts with a tag, so a caller of this
    // overload gets null for every input that does not throw.
    return null;
  }

  /**
   * Handles local ids 101 to 150, the third block, and is called from getDataBinder when (id - 1)
   * / 50 equals 2. It expects a non-null tag because getDataBinder has already rejected null. An
   * id without a case here falls through to null.
   */
  public static ViewDataBinding inflateFragmentBinding(DataBindingComponent bindingComponent, View view,
                                                       int localizedLayoutId, Object tag) {
    // The switch keys on the local id, not the resource id, so the constants above must match the
    // values put in the table.
    switch(localizedLayoutId) {
      // Id 101: (101 - 1) / 50 = 2, which is how getDataBinder routes this layout here.
      case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
        // The literal is the receiver of equals, so a tag that is not a String, or that names
        // another folder, simply fails the test rather than throwing.
        if ("layout/fragment_notification_center_0".equals(tag)) {
          return new NotificationsBinding(bindingComponent, view);
        }
        // Any tag other than the expected one ends here; the message includes the received tag so
        // a mismatched layout file is easy to spot.
        throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
      }
      // Id 102 accepts two tags: the sw600dp folder variant and the default folder variant each
      // build a different binding class. The two strings differ, so the order of the checks does
      // not change the result.
      case  LAYOUT_FRAGMENTPEOPLEFINDER: {
        // A view inflated from the sw600dp folder carries this tag and gets ObvaVexBinding4.
        if ("layout-sw600dp/fragment_people_finder_0".equals(tag)) {
          return new ObvaVexBinding4(bindingComponent, view);
        }
        // A view from the default layout folder gets FragmentObvaVexBinding instead.
        if ("layout/fragment_people_finder_0".equals(tag)) {
          return new FragmentObvaVexBinding(bindingComponent, view);
        }
        // Only reached when the tag matches neither folder variant.
        throw new IllegalArgumentException("The tag for fragment_people_finder is invalid. Received: " + tag);
      }
      // Id 103, (103 - 1) / 50 = 2. Only the default-folder tag is accepted; a view from any other
      // folder throws below.
      case  LAYOUT_FRAGMENTPLUGIN: {
        if ("layout/fragment_plugin_0".equals(tag)) {
          return new FragmentPluginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plugin is invalid. Received: " + tag);
      }
      // Id 104 builds HomeCardBinding for the fragment_profile_card tag; the binding class name
      // does not follow the layout name, so the tag string is the source of truth for the pairing.
      case  LAYOUT_FRAGMENTPROFILECARD: {
        if ("layout/fragment_profile_card_0".equals(tag)) {
          return new HomeCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDETAIL: {
        if ("layout/fragment_profile_detail_0".equals(tag)) {
          return new ProfileScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
      }
      // Id 106. The fragment_quiz layout is bound by CollapsingPagerBinding; renaming either side
      // requires changing this case.
      case  LAYOUT_FRAGMENTQUIZ: {
        if ("layout/fragment_quiz_0".equals(tag)) {
          return new CollapsingPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchResultsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // Id 108 pairs the fragment_search_channel_filter tag with TableBinding.
      case  LAYOUT_FRAGMENTSEARCHCHANNELFILTER: {
        if ("layout/fragment_search_channel_filter_0".equals(tag)) {
          return new TableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_channel_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCUSTOMFILTER: {
        if ("layout/fragment_search_custom_filter_0".equals(tag)) {
          return new ResultsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_custom_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDATEFILTER: {
        if ("layout/fragment_search_date_filter_0".equals(tag)) {
          return new FragmentSearchDateFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_date_filter is invalid. Received: " + tag);
      }
      // Id 111 maps fragment_search_filters to ToolbarTableBindingImpl, the only binding here
      // named with an Impl suffix.
      case  LAYOUT_FRAGMENTSEARCHFILTERS: {
        if ("layout/fragment_search_filters_0".equals(tag)) {
          return new ToolbarTableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPAGE: {
        if ("layout/fragment_search_page_0".equals(tag)) {
          return new FragmentSearchPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_page is invalid. Received: " + tag);
      }
      // Id 113: the fragment_settings layout is built as CollapsingTableBinding.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new CollapsingTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKET: {
        if ("layout/fragment_ticket_0".equals(tag)) {
          return new TicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket is invalid. Received: " + tag);
      }
      // Id 115 builds ProfileToolbarBinding for the fragment_user_profile tag.
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new ProfileToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLOGIN: {
        if ("layout/fragment_video_login_0".equals(tag)) {
          return new FragmentVideoLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_login is invalid. Received: " + tag);
      }
      // Id 117, (117 - 1) / 50 = 2. fragment_wizard is bound by AppBarBinding.
      case  LAYOUT_FRAGMENTWIZARD: {
        if ("layout/fragment_wizard_0".equals(tag)) {
          return new AppBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard is invalid. Received: " + tag);
      }
      // Id 118 pairs greeting_nav_bar with AvatarItemBinding.
      case  LAYOUT_GREETINGNAVBAR: {
        if ("layout/greeting_nav_bar_0".equals(tag)) {
          return new AvatarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for greeting_nav_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONBUTTON: {
        if ("layout/icon_button_0".equals(tag)) {
          return new ClickableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for icon_button is invalid. Received: " + tag);
      }
      // Id 120: index_empty_view becomes ItemCardBinding.
      case  LAYOUT_INDEXEMPTYVIEW: {
        if ("layout/index_empty_view_0".equals(tag)) {
          return new ItemCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LATESTREACTIONSEMPTYVIEW: {
        if ("layout/latest_reactions_empty_view_0".equals(tag)) {
          return new LatestReactionsEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for latest_reactions_empty_view is invalid. Received: " + tag);
      }
      // Id 122 maps magazine_empty_view to ItemStatusBinding2, a different class from
      // ItemStatusBinding used for table_key_value_item at id 155.
      case  LAYOUT_MAGAZINEEMPTYVIEW: {
        if ("layout/magazine_empty_view_0".equals(tag)) {
          return new ItemStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for magazine_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAIMAGEPAGE: {
        if ("layout/media_image_page_0".equals(tag)) {
          return new TouchImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for media_image_page is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEDATEHEADER: {
        if ("layout/message_date_header_0".equals(tag)) {
          return new DateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_date_header is invalid. Received: " + tag);
      }
      // Id 125, messenger_empty_view, is one of the layouts whose binding class name follows the
      // layout name.
      case  LAYOUT_MESSENGEREMPTYVIEW: {
        if ("layout/messenger_empty_view_0".equals(tag)) {
          return new MessengerEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for messenger_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSENGERMASTER: {
        if ("layout/messenger_master_0".equals(tag)) {
          return new MessengerMasterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for messenger_master is invalid. Received: " + tag);
      }
      // Id 127 binds notification_cell_item with EventItemBinding4.
      case  LAYOUT_NOTIFICATIONCELLITEM: {
        if ("layout/notification_cell_item_0".equals(tag)) {
          return new EventItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_cell_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONGROUPROOTVIEW: {
        if ("layout/notification_group_root_view_0".equals(tag)) {
          return new EventDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_group_root_view is invalid. Received: " + tag);
      }
      // Id 129 handles notifications_empty_view; like every case, a wrong tag throws instead of
      // falling back to another class.
      case  LAYOUT_NOTIFICATIONSEMPTYVIEW: {
        if ("layout/notifications_empty_view_0".equals(tag)) {
          return new NotificationsEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notifications_empty_view is invalid. Received: " + tag);
      }
      // Id 130 builds ObvaVexMasterBinding for the people_finder_master tag.
      case  LAYOUT_PEOPLEFINDERMASTER: {
        if ("layout/people_finder_master_0".equals(tag)) {
          return new ObvaVexMasterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for people_finder_master is invalid. Received: " + tag);
      }
      // Id 131 is registered under the obvavex_empty_view resource, and the tag checked here
      // carries that same resource name.
      case  LAYOUT_PEOPLEFINDEREMPTYVIEW: {
        if ("layout/obvavex_empty_view_0".equals(tag)) {
          return new ObvavexEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for obvavex_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PLUGINEMPTYVIEW: {
        if ("layout/plugin_empty_view_0".equals(tag)) {
          return new RefreshListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plugin_empty_view is invalid. Received: " + tag);
      }
      // Id 133 maps popup_profiles_grid to PagedGridBinding3.
      case  LAYOUT_POPUPPROFILESGRID: {
        if ("layout/popup_profiles_grid_0".equals(tag)) {
          return new PagedGridBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_profiles_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACTIONBUTTON: {
        if ("layout/profile_action_button_0".equals(tag)) {
          return new FabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_action_button is invalid. Received: " + tag);
      }
      // Id 135, quiz_optin_page; together with 136 to 138 these are the quiz page layouts, each
      // checked against its own tag.
      case  LAYOUT_QUIZOPTINPAGE: {
        if ("layout/quiz_optin_page_0".equals(tag)) {
          return new QuizOptinPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quiz_optin_page is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZQUESTIONPAGE: {
        if ("layout/quiz_question_page_0".equals(tag)) {
          return new QuizBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quiz_question_page is invalid. Received: " + tag);
      }
      // Id 137 builds QuizResultsPageBinding; id 136 above uses QuizBinding and 138 below uses
      // ActionButtonBinding.
      case  LAYOUT_QUIZRESULTSPAGE: {
        if ("layout/quiz_results_page_0".equals(tag)) {
          return new QuizResultsPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quiz_results_page is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZTEXTPAGE: {
        if ("layout/quiz_text_page_0".equals(tag)) {
          return new ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quiz_text_page is invalid. Received: " + tag);
      }
      // Id 139, row_button_table_item. (139 - 1) / 50 = 2, so it lives here although its name
      // looks like the table items handled by inflateTableBinding.
      case  LAYOUT_ROWBUTTONTABLEITEM: {
        if ("layout/row_button_table_item_0".equals(tag)) {
          return new RowButtonTableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_button_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPROFILECONTACTINFOITEM: {
        if ("layout/row_profile_contact_info_item_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_profile_contact_info_item is invalid. Received: " + tag);
      }
      // Id 141 binds search_empty_view.
      case  LAYOUT_SEARCHEMPTYVIEW: {
        if ("layout/search_empty_view_0".equals(tag)) {
          return new SearchEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_empty_view is invalid. Received: " + tag);
      }
      // Id 142, the bare table layout, is built as TableSectionBinding; table_section at id 169
      // uses TableSectionBinding3 instead.
      case  LAYOUT_TABLE: {
        if ("layout/table_0".equals(tag)) {
          return new TableSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEARTICLEMEDIAITEM: {
        if ("layout/table_article_media_item_0".equals(tag)) {
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_article_media_item is invalid. Received: " + tag);
      }
      // Id 144 pairs table_birthdate_picker_item with EventTitleBinding.
      case  LAYOUT_TABLEBIRTHDATEPICKERITEM: {
        if ("layout/table_birthdate_picker_item_0".equals(tag)) {
          return new EventTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_birthdate_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLECHECKBOXITEM: {
        if ("layout/table_check_box_item_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_check_box_item is invalid. Received: " + tag);
      }
      // Id 146 maps table_dropdown_item to FilterSpinnerBinding.
      case  LAYOUT_TABLEDROPDOWNITEM: {
        if ("layout/table_dropdown_item_0".equals(tag)) {
          return new FilterSpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEEDITKEYMENTIONSVALUEITEM: {
        if ("layout/table_edit_key_mentions_value_item_0".equals(tag)) {
          return new MentionEditorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_key_mentions_value_item is invalid. Received: " + tag);
      }
      // Id 148 builds EditFieldBinding for the multiline edit item; the number variant at 149 uses
      // InputFieldBinding and the plain one at 150 uses TextInputBinding.
      case  LAYOUT_TABLEEDITKEYMULTILINEVALUEITEM: {
        if ("layout/table_edit_key_multiline_value_item_0".equals(tag)) {
          return new EditFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_key_multiline_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEEDITKEYNUMBERVALUEITEM: {
        if ("layout/table_edit_key_number_value_item_0".equals(tag)) {
          return new InputFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_key_number_value_item is invalid. Received: " + tag);
      }
      // Id 150, the last case in this method: (150 - 1) / 50 = 2.
      case  LAYOUT_TABLEEDITKEYVALUEITEM: {
        if ("layout/table_edit_key_value_item_0".equals(tag)) {
          return new TextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_key_value_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id without a case in this switch.
    return null;
  }

  /**
   * Handles local ids 151 to 179, called from getDataBinder when (id - 1) / 50 equals 3. Like
   * inflateFragmentBinding it is public and static, so callers outside getDataBinder must pass a
   * non-null tag and a local id, not a resource id.
   */
  public static ViewDataBinding inflateTableBinding(DataBindingComponent bindingComponent, View view,
                                                    int localizedLayoutId, Object tag) {
    // Cases run from 151 up to 179, the highest value registered in the table.
    switch(localizedLayoutId) {
      // Id 151: (151 - 1) / 50 = 3, the first id routed here.
      case  LAYOUT_TABLEEDITTAGSBUTTONITEM: {
        if ("layout/table_edit_tags_button_item_0".equals(tag)) {
          return new SearchInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_edit_tags_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEGROUPIMAGEPICKER: {
        if ("layout/table_group_image_picker_0".equals(tag)) {
          return new FabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_group_image_picker is invalid. Received: " + tag);
      }
      // Id 153 builds GridWithContainerBinding for table_group_participants_grid_item.
      case  LAYOUT_TABLEGROUPPARTICIPANTSGRIDITEM: {
        if ("layout/table_group_participants_grid_item_0".equals(tag)) {
          return new GridWithContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_group_participants_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEIMAGEITEM: {
        if ("layout/table_image_item_0".equals(tag)) {
          return new ImageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_image_item is invalid. Received: " + tag);
      }
      // Id 155 maps table_key_value_item to ItemStatusBinding.
      case  LAYOUT_TABLEKEYVALUEITEM: {
        if ("layout/table_key_value_item_0".equals(tag)) {
          return new ItemStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_key_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLELANGUAGECHECKBOXITEM: {
        if ("layout/table_language_check_box_item_0".equals(tag)) {
          return new TableLanguageCheckBoxItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_language_check_box_item is invalid. Received: " + tag);
      }
      // Id 157: table_menu_item becomes HeaderBinding3, while table_menu_value_item at 158 becomes
      // ImageTextBinding4.
      case  LAYOUT_TABLEMENUITEM: {
        if ("layout/table_menu_item_0".equals(tag)) {
          return new HeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEMENUVALUEITEM: {
        if ("layout/table_menu_value_item_0".equals(tag)) {
          return new ImageTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_menu_value_item is invalid. Received: " + tag);
      }
      // Id 159 binds table_notification_group_item with NotificationGroupBinding.
      case  LAYOUT_TABLENOTIFICATIONGROUPITEM: {
        if ("layout/table_notification_group_item_0".equals(tag)) {
          return new NotificationGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_notification_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROFILECARDHEADERITEM: {
        if ("layout/table_profile_card_header_item_0".equals(tag)) {
          return new TableProfileCardHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_profile_card_header_item is invalid. Received: " + tag);
      }
      // Id 161 maps table_profile_detail_action_item to ActionButtonsBinding, not to one of the
      // ActionButtonBinding classes used elsewhere.
      case  LAYOUT_TABLEPROFILEDETAILACTIONITEM: {
        if ("layout/table_profile_detail_action_item_0".equals(tag)) {
          return new ActionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_profile_detail_action_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROFILEFULLPICTUREITEM: {
        if ("layout/table_profile_full_picture_item_0".equals(tag)) {
          return new ItemFabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_profile_full_picture_item is invalid. Received: " + tag);
      }
      // Id 163 handles table_profile_picture_item; the wizard variant of that layout is id 178 and
      // gets AvatarItemBinding2.
      case  LAYOUT_TABLEPROFILEPICTUREITEM: {
        if ("layout/table_profile_picture_item_0".equals(tag)) {
          return new TableProfilePictureItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_profile_picture_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEPROGRESSITEM: {
        if ("layout/table_progress_item_0".equals(tag)) {
          return new TableProgressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_progress_item is invalid. Received: " + tag);
      }
      // Id 165, table_progressbar_item, is built as ProgressInfoBinding; table_progress_item at
      // 164 has its own binding class.
      case  LAYOUT_TABLEPROGRESSBARITEM: {
        if ("layout/table_progressbar_item_0".equals(tag)) {
          return new ProgressInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_progressbar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEQUIZANSWERITEM: {
        if ("layout/table_quiz_answer_item_0".equals(tag)) {
          return new ButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_quiz_answer_item is invalid. Received: " + tag);
      }
      // Id 167 pairs table_quiz_result_item with ExplanationCardBinding.
      case  LAYOUT_TABLEQUIZRESULTITEM: {
        if ("layout/table_quiz_result_item_0".equals(tag)) {
          return new ExplanationCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_quiz_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLERATINGITEM: {
        if ("layout/table_rating_item_0".equals(tag)) {
          return new RatingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_rating_item is invalid. Received: " + tag);
      }
      // Id 169, table_section, becomes TableSectionBinding3.
      case  LAYOUT_TABLESECTION: {
        if ("layout/table_section_0".equals(tag)) {
          return new TableSectionBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_section is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESWITCHITEM: {
        if ("layout/table_switch_item_0".equals(tag)) {
          return new SwitchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_switch_item is invalid. Received: " + tag);
      }
      // Id 171 maps table_text_item to LabelBinding.
      case  LAYOUT_TABLETEXTITEM: {
        if ("layout/table_text_item_0".equals(tag)) {
          return new LabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEUSERPROFILEMENUITEM: {
        if ("layout/table_user_profile_menu_item_0".equals(tag)) {
          return new ProfileHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_user_profile_menu_item is invalid. Received: " + tag);
      }
      // Id 173 builds BadgeBinding for table_warning_banner_item.
      case  LAYOUT_TABLEWARNINGBANNERITEM: {
        if ("layout/table_warning_banner_item_0".equals(tag)) {
          return new BadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for table_warning_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDARTICLESTEP: {
        if ("layout/wizard_article_step_0".equals(tag)) {
          return new ArticleWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wizard_article_step is invalid. Received: " + tag);
      }
      // Id 175, wizard_plugin_step, becomes WebViewBinding; the article step at 174 uses
      // ArticleWebBinding.
      case  LAYOUT_WIZARDPLUGINSTEP: {
        if ("layout/wizard_plugin_step_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wizard_plugin_step is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDPREFERENCEOPTIONSSTEP: {
        if ("layout/wizard_preference_options_step_0".equals(tag)) {
          return new ProgressTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wizard_preference_options_step is invalid. Received: " + tag);
      }
      // Id 177 maps wizard_profile_picker_step to TableSectionsBinding.
      case  LAYOUT_WIZARDPROFILEPICKERSTEP: {
        if ("layout/wizard_profile_picker_step_0".equals(tag)) {
          return new TableSectionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wizard_profile_picker_step is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDTABLEPROFILEPICTUREITEM: {
        if ("layout/wizard_table_profile_picture_item_0".equals(tag)) {
          return new AvatarItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wizard_table_profile_picture_item is invalid. Received: " + tag);
      }
      // Id 179, the highest local id: (179 - 1) / 50 = 3.
      case  LAYOUT_WIZARDWELCOMESTEP: {
        if ("layout/wizard_welcome_step_0".equals(tag)) {
          return new ConsentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wizard_welcome_step is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id has no case in this switch.
    return null;
  }

  /**
   * Main entry point for a single root view. It turns the resource id into a local id, demands a
   * tag, then picks a handler by block: ids 1–50 and 51–100 inline, 101–150 in
   * inflateFragmentBinding, 151–179 in inflateTableBinding. It returns null for an unregistered
   * layout and throws for a missing or mismatched tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unregistered layouts give 0 here, since SparseIntArray.get defaults to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Registered ids are at least 1, so this test separates known from unknown layouts.
    if(localizedLayoutId > 0) {
      // The tag string names the folder and file the view was inflated from, which is what each
      // case compares against.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any dispatch, so no handler ever sees a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: cell_poll_insert has local id 58, (58 - 1) / 50 = 1, so the second inline
      // switch handles it; fragment_wizard at 117 gives 2 and table_section at 169 gives 3.
      // Integer division puts ids 1–50 at 0.
      if(methodIndex == 0) {
        // First block, local ids 1 through 50.
        switch(localizedLayoutId) {
          // Id 1, (1 - 1) / 50 = 0. activity_core is bound by ProgressBarBinding.
          case  LAYOUT_ACTIVITYCORE: {
            if ("layout/activity_core_0".equals(tag)) {
              return new ProgressBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_core is invalid. Received: " + tag);
          }
          // Id 2 maps agenda_empty_view to InnerLayoutBinding.
          case  LAYOUT_AGENDAEMPTYVIEW: {
            if ("layout/agenda_empty_view_0".equals(tag)) {
              return new InnerLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for agenda_empty_view is invalid. Received: " + tag);
          }
          case  LAYOUT_AGENDAITEMSLIST: {
            if ("layout/agenda_items_list_0".equals(tag)) {
              return new RefreshableGridBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for agenda_items_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ARTICLEMETAFIELDITEM: {
            if ("layout/article_meta_field_item_0".equals(tag)) {
              return new ItemDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_meta_field_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BARCONVERSATION: {
            if ("layout/bar_conversation_0".equals(tag)) {
              return new AvatarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bar_conversation is invalid. Received: " + tag);
          }
          case  LAYOUT_BARWELCOMEBUTTON: {
            if ("layout/bar_welcome_button_0".equals(tag)) {
              return new ProfileItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bar_welcome_button is invalid. Received: " + tag);
          }
          // Id 7, birthdays_master, whose binding class follows the layout name.
          case  LAYOUT_BIRTHDAYSMASTER: {
            if ("layout/birthdays_master_0".equals(tag)) {
              return new BirthdaysMasterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for birthdays_master is invalid. Received: " + tag);
          }
          case  LAYOUT_BLOCKEDCONTENTVIEW: {
            if ("layout/blocked_content_view_0".equals(tag)) {
              return new BannerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for blocked_content_view is invalid. Received: " + tag);
          }
          case  LAYOUT_BOOKMARKSEMPTYVIEW: {
            if ("layout/bookmarks_empty_view_0".equals(tag)) {
              return new BookmarksEmptyViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bookmarks_empty_view is invalid. Received: " + tag);
          }
          case  LAYOUT_BUTTONMENUITEM: {
            if ("layout/button_menu_item_0".equals(tag)) {
              return new ActionButtonBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for button_menu_item is invalid. Received: " + tag);
          }
          // Id 11 builds AdBinding for cell_ad_insert.
          case  LAYOUT_CELLADINSERT: {
            if ("layout/cell_ad_insert_0".equals(tag)) {
              return new AdBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_ad_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLAGENDAHEADER: {
            if ("layout/cell_agenda_header_0".equals(tag)) {
              return new ItemSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_agenda_header is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLAGENDAITEM: {
            if ("layout/cell_agenda_item_0".equals(tag)) {
              return new AgendaItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_agenda_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLARTICLELISTROW: {
            if ("layout/cell_article_list_row_0".equals(tag)) {
              return new EventItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_article_list_row is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLARTICLETHUMB: {
            if ("layout/cell_article_thumb_0".equals(tag)) {
              return new SectionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_article_thumb is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLARTICLESBARINSERT: {
            if ("layout/cell_articles_bar_insert_0".equals(tag)) {
              return new StandardGridBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_articles_bar_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLARTICLESBRICKSINSERT: {
            if ("layout/cell_articles_bricks_insert_0".equals(tag)) {
              return new ArticlesBricksBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_articles_bricks_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLARTICLESCAROUSELINSERT: {
            if ("layout/cell_articles_carousel_insert_0".equals(tag)) {
              return new ArticlesCarouselBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_articles_carousel_insert is invalid. Received: " + tag);
          }
          // Id 19 handles cell_basic_profile; cell_birthday_profile at 20 uses AuthorItemBinding.
          case  LAYOUT_CELLBASICPROFILE: {
            if ("layout/cell_basic_profile_0".equals(tag)) {
              return new CellBasicProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_basic_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLBIRTHDAYPROFILE: {
            if ("layout/cell_birthday_profile_0".equals(tag)) {
              return new AuthorItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_birthday_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLBRICKSITEMNORMAL: {
            if ("layout/cell_bricks_item_normal_0".equals(tag)) {
              return new ItemCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_bricks_item_normal is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLBRICKSITEMTOP: {
            if ("layout/cell_bricks_item_top_0".equals(tag)) {
              return new EventItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_bricks_item_top is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCARDARTICLE: {
            if ("layout/cell_card_article_0".equals(tag)) {
              return new ArticleCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_card_article is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCARDSARTICLEITEM: {
            if ("layout/cell_cards_article_item_0".equals(tag)) {
              return new ArticleCardBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_cards_article_item is invalid. Received: " + tag);
          }
          // Id 25 binds cell_cards_carousel_insert; cell_articles_carousel_insert at 18 uses
          // ArticlesCarouselBinding.
          case  LAYOUT_CELLCARDSCAROUSELINSERT: {
            if ("layout/cell_cards_carousel_insert_0".equals(tag)) {
              return new CellCardsCarouselInsertBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_cards_carousel_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCAROUSELITEMNORMAL: {
            if ("layout/cell_carousel_item_normal_0".equals(tag)) {
              return new ItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_carousel_item_normal is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCAROUSELITEMTITLEBOX: {
            if ("layout/cell_carousel_item_title_box_0".equals(tag)) {
              return new CellCarouselItemTitleBoxBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_carousel_item_title_box is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELEVENTTHUMB: {
            if ("layout/cell_channel_event_thumb_0".equals(tag)) {
              return new GridCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_event_thumb is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELFRAMEDTITLETHUMB: {
            if ("layout/cell_channel_framed_title_thumb_0".equals(tag)) {
              return new ContextBadgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_framed_title_thumb is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELICONBANNER: {
            if ("layout/cell_channel_icon_banner_0".equals(tag)) {
              return new EventCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_icon_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELICONTHUMB: {
            if ("layout/cell_channel_icon_thumb_0".equals(tag)) {
              return new CardBadgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_icon_thumb is invalid. Received: " + tag);
          }
          // Id 32 maps cell_channel_list to EventItemBinding2.
          case  LAYOUT_CELLCHANNELLIST: {
            if ("layout/cell_channel_list_0".equals(tag)) {
              return new EventItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_list is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELTHUMB: {
            if ("layout/cell_channel_thumb_0".equals(tag)) {
              return new ContextCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_thumb is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELTITLETHUMB: {
            if ("layout/cell_channel_title_thumb_0".equals(tag)) {
              return new ContextBadgeCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channel_title_thumb is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELSGRIDINSERT: {
            if ("layout/cell_channels_grid_insert_0".equals(tag)) {
              return new GridCellBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channels_grid_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCHANNELSSECTIONHEADER: {
            if ("layout/cell_channels_section_header_0".equals(tag)) {
              return new StatusItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_channels_section_header is invalid. Received: " + tag);
          }
          // Id 37 pairs cell_comment with CommentItemBinding; cell_latest_comment at 52 is in the
          // next block and uses AuthorCardBinding.
          case  LAYOUT_CELLCOMMENT: {
            if ("layout/cell_comment_0".equals(tag)) {
              return new CommentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCOMPACTARTICLE: {
            if ("layout/cell_compact_article_0".equals(tag)) {
              return new ArticleToolbarBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_compact_article is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCONVERSATIONAUTOGROUPITEM: {
            if ("layout/cell_conversation_auto_group_item_0".equals(tag)) {
              return new ItemRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_auto_group_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCONVERSATIONGROUPITEM: {
            if ("layout/cell_conversation_group_item_0".equals(tag)) {
              return new CellConversationGroupItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_group_item is invalid. Received: " + tag);
          }
          // Id 41 is the incoming group message cell; the outgoing one is 42, and the one-to-one
          // message cells are 44 and 45.
          case  LAYOUT_CELLCONVERSATIONGROUPMESSAGEIN: {
            if ("layout/cell_conversation_group_message_in_0".equals(tag)) {
              return new CellConversationGroupMessageInBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_group_message_in is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCONVERSATIONGROUPMESSAGEOUT: {
            if ("layout/cell_conversation_group_message_out_0".equals(tag)) {
              return new CellConversationGroupMessageOutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_group_message_out is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCONVERSATIONITEM: {
            if ("layout/cell_conversation_item_0".equals(tag)) {
              return new PollItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCONVERSATIONMESSAGEIN: {
            if ("layout/cell_conversation_message_in_0".equals(tag)) {
              return new ConversationMediaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_message_in is invalid. Received: " + tag);
          }
          // Id 45 builds CellConversationMessageOutBinding, while the incoming counterpart at 44
          // uses ConversationMediaBinding.
          case  LAYOUT_CELLCONVERSATIONMESSAGEOUT: {
            if ("layout/cell_conversation_message_out_0".equals(tag)) {
              return new CellConversationMessageOutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_message_out is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLCONVERSATIONSYSTEMMESSAGE: {
            if ("layout/cell_conversation_system_message_0".equals(tag)) {
              return new SystemMessageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_conversation_system_message is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLEVENTHEADERINSERT: {
            if ("layout/cell_event_header_insert_0".equals(tag)) {
              return new ArticleCardBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_event_header_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLFLEXARTICLE: {
            if ("layout/cell_flex_article_0".equals(tag)) {
              return new ArticleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_flex_article is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLFLEXREPORTERPOST: {
            if ("layout/cell_flex_reporterpost_0".equals(tag)) {
              return new PostItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_flex_reporterpost is invalid. Received: " + tag);
          }
          // Id 50, the last case of the first block, since (50 - 1) / 50 = 0.
          case  LAYOUT_CELLFLEXSOCIALPOST: {
            if ("layout/cell_flex_socialpost_0".equals(tag)) {
              return new ArticleItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_flex_socialpost is invalid. Received: " + tag);
          }
        }
        // Returning here keeps a first-block id from being tested against the later blocks.
        return null;
      }
      // Second block, local ids 51 through 100.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          // Id 51: (51 - 1) / 50 = 1, the first id of this block.
          case  LAYOUT_CELLIMAGEINSERT: {
            if ("layout/cell_image_insert_0".equals(tag)) {
              return new ImageRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_image_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLATESTCOMMENT: {
            if ("layout/cell_latest_comment_0".equals(tag)) {
              return new AuthorCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_latest_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLLOGININSERT: {
            if ("layout/cell_login_insert_0".equals(tag)) {
              return new AuthButtonsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_login_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLNIKOSBOX: {
            if ("layout/cell_nikos_box_0".equals(tag)) {
              return new ArticleItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_nikos_box is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLNIKOSBOXARTICLEROW: {
            if ("layout/cell_nikos_box_article_row_0".equals(tag)) {
              return new DetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_nikos_box_article_row is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLNIKOSBOXSOCIALROW: {
            if ("layout/cell_nikos_box_social_row_0".equals(tag)) {
              return new ArticleCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_nikos_box_social_row is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLPLUGININSERT: {
            if ("layout/cell_plugin_insert_0".equals(tag)) {
              return new WebPluginBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_plugin_insert is invalid. Received: " + tag);
          }
          // Id 58, the worked example above: a view tagged "layout/cell_poll_insert_0" yields
          // CellPollInsertBinding.
          case  LAYOUT_CELLPOLLINSERT: {
            if ("layout/cell_poll_insert_0".equals(tag)) {
              return new CellPollInsertBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_poll_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLPROFILE: {
            if ("layout/cell_profile_0".equals(tag)) {
              return new ItemCardBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLPROFILEPLACEHOLDER: {
            if ("layout/cell_profile_placeholder_0".equals(tag)) {
              return new CellProfilePlaceholderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_profile_placeholder is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLQUIZINSERT: {
            if ("layout/cell_quiz_insert_0".equals(tag)) {
              return new QuizShowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_quiz_insert is invalid. Received: " + tag);
          }
          // Id 62 maps cell_search_result_item to ContentItemBinding.
          case  LAYOUT_CELLSEARCHRESULTITEM: {
            if ("layout/cell_search_result_item_0".equals(tag)) {
              return new ContentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_search_result_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLSURVEYINSERT: {
            if ("layout/cell_survey_insert_0".equals(tag)) {
              return new ActionButtonBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_survey_insert is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLTAGITEM: {
            if ("layout/cell_tag_item_0".equals(tag)) {
              return new ItemRowBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_tag_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CELLTEXTINSERT: {
            if ("layout/cell_text_insert_0".equals(tag)) {
              return new CellTextInsertBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cell_text_insert is invalid. Received: " + tag);
          }
          // Id 66 binds comments_empty_view.
          case  LAYOUT_COMMENTSEMPTYVIEW: {
            if ("layout/comments_empty_view_0".equals(tag)) {
              return new CommentsEmptyViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comments_empty_view is invalid. Received: " + tag);
          }
          case  LAYOUT_CONSENTITEM: {
            if ("layout/consent_item_0".equals(tag)) {
              return new ConsentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for consent_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTENTEMPTYVIEW: {
            if ("layout/content_empty_view_0".equals(tag)) {
              return new SwipeRefreshBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for content_empty_view is invalid. Received: " + tag);
          }
          // Id 69 builds HeaderBinding2 for context_badge, though a class named
          // ContextBadgeBinding exists and is used for cell_channel_framed_title_thumb at 29.
          case  LAYOUT_CONTEXTBADGE: {
            if ("layout/context_badge_0".equals(tag)) {
              return new HeaderBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for context_badge is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTCOLLAPSINGNAVBAR: {
            if ("layout/default_collapsing_navbar_0".equals(tag)) {
              return new CollapsingHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for default_collapsing_navbar is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDGROUPCONVERSATIONPARTICIPANTS: {
            if ("layout/fragment_add_group_conversation_participants_0".equals(tag)) {
              return new ObvaVexBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_group_conversation_participants is invalid. Received: " + tag);
          }
          // Id 72 accepts the default and the sw600dp folder tags, each with its own binding
          // class.
          case  LAYOUT_FRAGMENTAGENDAITEMSLIST: {
            if ("layout/fragment_agenda_items_list_0".equals(tag)) {
              return new AgendaItemsBinding(bindingComponent, view);
            }
            // The sw600dp variant becomes DetailFragmentBinding; the default one above becomes
            // AgendaItemsBinding.
            if ("layout-sw600dp/fragment_agenda_items_list_0".equals(tag)) {
              return new DetailFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_agenda_items_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAPPDEBUG: {
            if ("layout/fragment_app_debug_0".equals(tag)) {
              return new SectionTableBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_debug is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAPPDISABLED: {
            if ("layout/fragment_app_disabled_0".equals(tag)) {
              return new FragmentAppDisabledBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_disabled is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLEDETAIL: {
            if ("layout/fragment_article_detail_0".equals(tag)) {
              return new FragmentArticleDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLEDETAILMAGAZINE: {
            if ("layout/fragment_article_detail_magazine_0".equals(tag)) {
              return new ArticleDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_detail_magazine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLELIKES: {
            if ("layout/fragment_article_likes_0".equals(tag)) {
              return new PagedRowsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_article_likes is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTARTICLESLIST: {
            if ("layout/fragment_articles_list_0".equals(tag)) {
              return new MagazineFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_articles_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBASICTABLE: {
            if ("layout/fragment_basic_table_0".equals(tag)) {
              return new FragmentBasicTableBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_basic_table is invalid. Received: " + tag);
          }
          // Id 80, fragment_birthdays, again has a default and an sw600dp variant.
          case  LAYOUT_FRAGMENTBIRTHDAYS: {
            if ("layout/fragment_birthdays_0".equals(tag)) {
              return new BirthdaysBinding(bindingComponent, view);
            }
            // The sw600dp file gets FragmentBirthdaysSw600dpBinding; a tag for any other folder
            // throws below.
            if ("layout-sw600dp/fragment_birthdays_0".equals(tag)) {
              return new FragmentBirthdaysSw600dpBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_birthdays is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOOKMARKS: {
            if ("layout/fragment_bookmarks_0".equals(tag)) {
              return new BookmarksSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANNELLIST: {
            if ("layout/fragment_channel_list_0".equals(tag)) {
              return new ChannelResetOrderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMMENTS: {
            if ("layout/fragment_comments_0".equals(tag)) {
              return new CommentsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTENT: {
            if ("layout/fragment_content_0".equals(tag)) {
              return new ContentNavBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONVERSATION: {
            if ("layout/fragment_conversation_0".equals(tag)) {
              return new ComposeMessageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITGROUPCONVERSATIONPROPERTIES: {
            if ("layout/fragment_edit_group_conversation_properties_0".equals(tag)) {
              return new CollapsingNavbarContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_group_conversation_properties is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPOST: {
            if ("layout/fragment_edit_post_0".equals(tag)) {
              return new FragmentEditPostBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_post is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPOSTTAGS: {
            if ("layout/fragment_edit_post_tags_0".equals(tag)) {
              return new GroupCreateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_post_tags is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITUSERPROFILE: {
            if ("layout/fragment_edit_user_profile_0".equals(tag)) {
              return new TableScreenBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINDEX: {
            if ("layout/fragment_index_0".equals(tag)) {
              return new FragmentIndexBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLATESTREACTIONS: {
            if ("layout/fragment_latest_reactions_0".equals(tag)) {
              return new FragmentLatestReactionsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_latest_reactions is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAGAZINE: {
            if ("layout/fragment_magazine_0".equals(tag)) {
              return new FragmentMagazineBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_magazine is invalid. Received: " + tag);
          }
          // Id 94 checks the sw600dp tag first and the default tag second; the strings cannot both
          // match, so either order gives the same result.
          case  LAYOUT_FRAGMENTMASTERDETAIL: {
            if ("layout-sw600dp/fragment_master_detail_0".equals(tag)) {
              return new MagazineHostBinding(bindingComponent, view);
            }
            if ("layout/fragment_master_detail_0".equals(tag)) {
              return new MagazineContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_master_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMASTERDETAILNOSELECTION: {
            if ("layout/fragment_master_detail_no_selection_0".equals(tag)) {
              return new IdMapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_master_detail_no_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEDIAVIEWER: {
            if ("layout/fragment_mediaviewer_0".equals(tag)) {
              return new HomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mediaviewer is invalid. Received: " + tag);
          }
          // Id 97, fragment_messenger: MessengerHostBinding for sw600dp, MessengerBinding for the
          // default folder.
          case  LAYOUT_FRAGMENTMESSENGER: {
            if ("layout-sw600dp/fragment_messenger_0".equals(tag)) {
              return new MessengerHostBinding(bindingComponent, view);
            }
            if ("layout/fragment_messenger_0".equals(tag)) {
              return new MessengerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_messenger is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPARTICIPANTS: {
            if ("layout/fragment_new_group_conversation_participants_0".equals(tag)) {
              return new ObvaVexBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_group_conversation_participants is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWGROUPCONVERSATIONPROPERTIES: {
            if ("layout/fragment_new_group_conversation_properties_0".equals(tag)) {
              return new FragmentNewGroupConversationPropertiesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_group_conversation_properties is invalid. Received: " + tag);
          }
          // Id 100, the last case of the second block: (100 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTNEWPERSONALCONVERSATION: {
            if ("layout/fragment_new_personal_conversation_0".equals(tag)) {
              return new ObvaVexBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_personal_conversation is invalid. Received: " + tag);
          }
        }
        // Stops a second-block id from reaching the later handlers.
        return null;
      }
      // Ids 101–150 are passed on with the tag already checked for null.
      if(methodIndex == 2) {
        return inflateFragmentBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Ids 151–179 go to the table handler.
      if(methodIndex == 3) {
        return inflateTableBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Local ids stop at 179, so methodIndex is at most 3 for a registered layout; this line is
    // reached when get returned 0 for a layout not in the table.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id, answered without reading the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 for every tag, including null; none of the layouts above is found by tag through this
    // method.
    return 0;
  }

  /**
   * Converts a local binding-variable id to its name, answered without reading the argument.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // null for every id, so no variable name is resolved by this mapper.
    return null;
  }
}
