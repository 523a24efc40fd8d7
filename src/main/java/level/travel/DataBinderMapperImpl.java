/*
 * Maps this module's layout ids to data-binding classes. getDataBinder turns a layout id into a
 * dense index from 1 to 211 through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and
 * passes both to one of five helpers chosen by (index - 1) / 50. Each helper compares the tag with
 * the one string it expects, "layout/<name>_0", and either constructs the matching ViewDataBinding
 * or throws IllegalArgumentException. getLayoutId runs the reverse path, from a tag string to a
 * layout id, through the lazily built InnerLayoutIdLookup map. The constants, the static puts, the
 * switch cases and sKeys are kept in step only through the shared constants, so adding or removing
 * a layout means changing all four together.
 */
package level.travel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AdFoxBannerBinding;
import app.binding.AdultsAndKidsBinding2;
import app.binding.AgreementBinding2;
import app.binding.AirportTransferBinding;
import app.binding.AuthResultBinding;
import app.binding.BonusBinding;
import app.binding.BookingBreadCrumbsBinding;
import app.binding.BooleanTextBinding;
import app.binding.BrowserBinding;
import app.binding.BuyerDataBinding2;
import app.binding.ButtonBinding2;
import app.binding.CancellationPolicyBinding;
import app.binding.CancellationPolicyBinding3;
import app.binding.CancellationPolicyBinding5;
import app.binding.CardButtonBindingImpl;
import app.binding.CardListBinding;
import app.binding.CardMessageBinding;
import app.binding.CashPaymentBinding;
import app.binding.CashbackProfileBinding;
import app.binding.CashbackTooltipBinding;
import app.binding.CellBookingDocPassportBinding;
import app.binding.CheckableCardBinding;
import app.binding.CheckoutActionBinding;
import app.binding.CheckoutBindingImpl;
import app.binding.CheckoutBindingImpl2;
import app.binding.CheckoutBuyerBinding;
import app.binding.CheckoutButtonBinding2;
import app.binding.CheckoutFlightsHeaderBinding;
import app.binding.CheckoutGuaranteeBinding2;
import app.binding.CheckoutHotelBinding2;
import app.binding.CheckoutItemBinding;
import app.binding.CheckoutItemBindingImpl;
import app.binding.CheckoutOptionBinding2;
import app.binding.CheckoutOrderWishBinding2;
import app.binding.CheckoutPackageArchivedAlertBinding;
import app.binding.CheckoutPaymentAgreementBinding2;
import app.binding.CheckoutPaymentAgreementBinding4;
import app.binding.CheckoutPaymentBinding2;
import app.binding.CheckoutPaymentBinding3;
import app.binding.CheckoutPrepaymentBinding;
import app.binding.CheckoutServicesBinding2;
import app.binding.CheckoutSummaryBinding4;
import app.binding.CheckoutTestimonialsBinding;
import app.binding.CheckoutTotalDetailsBinding;
import app.binding.CheckoutTouristDocumentsBinding;
import app.binding.CheckoutTouristDocumentsBinding3;
import app.binding.CheckoutTouristDocumentsBinding4;
import app.binding.CheckoutTouristDocumentsBinding7;
import app.binding.CheckoutTouristDocumentsBinding9;
import app.binding.CityDestinationBinding;
import app.binding.ClickableTextBindingImpl;
import app.binding.ClientBonusesBinding2;
import app.binding.ClientPasswordEditBinding2;
import app.binding.ClientProfileEditBindingImpl;
import app.binding.CompactSearchBinding2;
import app.binding.CompactSearchParamsBinding;
import app.binding.ComposeFragmentBinding;
import app.binding.ComposePlaceholderBindingImpl;
import app.binding.ContainerBinding;
import app.binding.ContainerBinding2;
import app.binding.CountTextBindingImpl;
import app.binding.DeliveryOptionsBinding;
import app.binding.DepartureCityBinding;
import app.binding.DepartureCityBindingImpl;
import app.binding.DestinationCityBinding;
import app.binding.DestinationCityBinding4;
import app.binding.DestinationCityBinding6;
import app.binding.DestinationPlaceListBinding;
import app.binding.EditTextFieldBinding;
import app.binding.EmptyLinearBinding;
import app.binding.ErrorBinding;
import app.binding.FadeTextBinding;
import app.binding.FeedLabelsBinding2;
import app.binding.FilterEditTextsBinding;
import app.binding.FilterItemBinding;
import app.binding.FilterItemBinding3;
import app.binding.FilterItemBinding4;
import app.binding.FilterListBinding;
import app.binding.FilterOptionsBinding;
import app.binding.FilterRecentBinding;
import app.binding.FilterRecentBinding2;
import app.binding.ElroLiaBinding2;
import app.binding.ElroLiaBinding3;
import app.binding.FlightInfoBindingImpl;
import app.binding.FlightPeriodBindingImpl;
import app.binding.FlightsPairBinding2;
import app.binding.FlightsProgressBinding;
import app.binding.FragmentContainerBindingImpl;
import app.binding.FreeCancelBinding;
import app.binding.GalleryBinding;
import app.binding.GalleryBinding2;
import app.binding.GalleryCardBindingImpl;
import app.binding.HotelDetailsBinding2;
import app.binding.HotelDetailsBinding3;
import app.binding.HotelDetailsBinding5;
import app.binding.HotelExperienceBinding;
import app.binding.HotelFacilitiesBinding;
import app.binding.HotelFactsBinding2;
import app.binding.HotelImagesItemBinding;
import app.binding.HotelInfrastructureInfoBinding;
import app.binding.NorreNoBinding3;
import app.binding.HotelOrderDetailsBinding;
import app.binding.HotelPackageDestinationItemViewBinding;
import app.binding.HotelSearchTypeBinding;
import app.binding.HotelTestimonialsBinding;
import app.binding.ImageOverlayBinding;
import app.binding.ImageUrlBindingImpl;
import app.binding.InsuranceBinding;
import app.binding.IntTextBinding;
import app.binding.IntroBinding2;
import app.binding.ItemOnboardingAvailableBinding;
import app.binding.LinksHintBinding;
import app.binding.ListSectionBinding;
import app.binding.LoadingOverlayBinding;
import app.binding.LowCostHeaderBinding;
import app.binding.MirPaymentBindingImpl;
import app.binding.NativeAdBinding;
import app.binding.NoteSimpleBinding;
import app.binding.NoteSimpleBinding3;
import app.binding.OnboardingTourBuyItemBinding;
import app.binding.OnboardingTourBuyItemBinding3;
import app.binding.OnboardingTourBuyItemBinding4;
import app.binding.OrderCardBinding;
import app.binding.OrderDetailsBinding;
import app.binding.OrderDetailsBinding3;
import app.binding.OrderDetailsBinding6;
import app.binding.OrderDetailsBindingImpl;
import app.binding.OrderDetailsClientBindingImpl;
import app.binding.OrderEditingButtonBinding2;
import app.binding.LandaTroBinding2;
import app.binding.LandaTroBinding5;
import app.binding.OtherUpsalesBinding;
import app.binding.PackageItemBinding;
import app.binding.PayForTourBinding;
import app.binding.DalraVelContainerBinding;
import app.binding.DalraVelDeclineBinding;
import app.binding.DalraVelFieldBinding;
import app.binding.DalraVelInfoBindingImpl;
import app.binding.DalraVelOrderBinding;
import app.binding.DalraVelItemBindingImpl;
import app.binding.DalraVelPhotoBinding;
import app.binding.DalraVelSignedBinding2;
import app.binding.DalraVelSimpleHeaderBinding;
import app.binding.DalraVelWaitingBinding2;
import app.binding.PayLaterOptionBinding;
import app.binding.PaymentInfoBinding;
import app.binding.PaymentMethodsBinding2;
import app.binding.PaymentOptionsBinding;
import app.binding.DalravelAmountBinding;
import app.binding.DalravelApprovedBindingImpl;
import app.binding.DalravelAutocompleteFieldBinding;
import app.binding.DalravelBinding2;
import app.binding.DalravelBinding4;
import app.binding.DalravelButtonBinding;
import app.binding.DalravelCheckoutBindingImpl;
import app.binding.DalravelFormBinding;
import app.binding.DalravelFormBinding2;
import app.binding.DalravelFormBinding3;
import app.binding.DalravelFormBindingImpl;
import app.binding.DalravelMaskedFieldBinding;
import app.binding.DalravelMaskedFieldBinding2;
import app.binding.DalravelOutdatedBinding;
import app.binding.DalravelPaymentBindingImpl;
import app.binding.DalravelPhoneVerifyBindingImpl;
import app.binding.DalravelPhotoBindingImpl;
import app.binding.DalravelItemBinding;
import app.binding.DalravelResidenceBinding;
import app.binding.DalravelScreenBinding2;
import app.binding.PhoneVerifyBinding;
import app.binding.PlaceholderLottieBinding;
import app.binding.PriceCardBinding;
import app.binding.RecyclerViewBinding;
import app.binding.RecyclerViewBinding2;
import app.binding.RegionFilterButtonBinding;
import app.binding.RichTextBinding2;
import app.binding.RoomDescriptionBinding;
import app.binding.RoomDescriptionBindingImpl;
import app.binding.RootViewBindingImpl;
import app.binding.SearchHotelEmptyBinding;
import app.binding.SimilarPackageBinding;
import app.binding.SimilarPackageItemBinding;
import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding3;
import app.binding.SkeletonFlightsBinding;
import app.binding.TextBinding;
import app.binding.TextOnlyItemBinding;
import app.binding.TitleSubtitleItemBinding;
import app.binding.TotalPriceBinding;
import app.binding.TourBuyStoriesBinding;
import app.binding.TourCellBindingImpl;
import app.binding.MelroNixBinding;
import app.binding.TorlaVelBinding2;
import app.binding.MelroNixFragmentBinding;
import app.binding.MelroNixTitleBinding;
import app.binding.TourSearchBinding;
import app.binding.TooltipBinding2;
import app.binding.TooltipBinding4;
import app.binding.TooltipBinding6;
import app.binding.TooltipBindingImpl;
import app.binding.TooltipBindingImpl2;
import app.binding.TooltipNavigationBinding;
import app.binding.TooltipOrderDetailsBinding2;
import app.binding.TouristListBinding;
import app.binding.TransferUpsalesBinding;
import app.binding.ToggleButtonBinding;
import app.binding.ViewTooltipPickTouristBinding;
import app.binding.VisaInfoBinding;
import app.binding.WishListEmptyBinding;
import app.binding.WishListFeedBinding2;
import app.binding.WishlistItemBinding;
import app.binding.WishlistItemBinding3;
import app.binding.WishlistItemBinding4;

/**
 * Callers use this mapper only through the DataBinderMapper methods it overrides: the two
 * getDataBinder overloads, getLayoutId, convertBrIdToString and collectDependencies. It holds no
 * instance fields. Every table is static and is filled once during class initialization, so all
 * instances share the same lookups. After initialization those lookups are only read, and the JVM
 * makes static initializer writes visible to every thread that later uses the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper". A constant with the value 0 would
   * make its layout unreachable even if it had a put and a case.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENTPLACEHOLDERNAVIGATION = 1;

  private static final int LAYOUT_ADFOXNATIVEBANNER = 2;

  /**
   * The CELL constants run from 3 to 56 and cross the first block boundary. Indexes 3 to 50 are
   * handled in getDataBinder0 and 51 to 56 in getDataBinder1, so the cell_* cases sit in two
   * helpers and not in one.
   */
  private static final int LAYOUT_CELLBOOKINGCLIENTBONUSESAPPLY = 3;

  private static final int LAYOUT_CELLBOOKINGCLIENTBONUSESCASHBACK = 4;

  private static final int LAYOUT_CELLBOOKINGCLIENTBONUSESHEADER = 5;

  private static final int LAYOUT_CELLBOOKINGCLIENTBONUSESPROMO = 6;

  private static final int LAYOUT_CELLBOOKINGCLIENTBONUSESVIRGIN = 7;

  private static final int LAYOUT_CELLBOOKINGDOCHEADERFILLED = 8;

  private static final int LAYOUT_CELLBOOKINGDOCHEADERNOTFILLED = 9;

  private static final int LAYOUT_CELLBOOKINGDOCPASSPORT = 10;

  private static final int LAYOUT_CELLBOOKINGDOCUMENT = 11;

  private static final int LAYOUT_CELLBOOKINGPAYMENT = 12;

  private static final int LAYOUT_CELLBOOKINGPAYMENTCARD = 13;

  private static final int LAYOUT_CELLBOOKINGPAYMENTCASH = 14;

  private static final int LAYOUT_CELLBOOKINGPAYMENTCUSTOM = 15;

  private static final int LAYOUT_CELLBOOKINGPAYMENTGOOGLE = 16;

  private static final int LAYOUT_CELLBOOKINGPAYMENTLATER = 17;

  private static final int LAYOUT_CELLBOOKINGPAYMENTMIRCASHBACK = 18;

  private static final int LAYOUT_CELLBOOKINGPAYMENTPAYLATE = 19;

  /**
   * The digits are part of the layout name, so the tag is
   * "layout/cell_booking_payment_dalravel_120_0". Sorting goes character by character, so dalravel,
   * dalravel_120 and dalravel_30 come out as 19, 20, 21 ('1' sorts before '3').
   */
  private static final int LAYOUT_CELLBOOKINGPAYMENTPAYLATE120 = 20;

  private static final int LAYOUT_CELLBOOKINGPAYMENTPAYLATE30 = 21;

  /**
   * The value 22 comes after the three PAYLATE constants because the numbers follow the
   * alphabetical order of the constant names, not of the layout names: PAYLATE sorts before
   * PREPAYMENT since 'A' comes before 'R'. For that reason cell_booking_payment_prepayment follows
   * cell_booking_payment_dalravel_30 in the static block, in the switch and in sKeys.
   */
  private static final int LAYOUT_CELLBOOKINGPAYMENTPREPAYMENT = 22;

  private static final int LAYOUT_CELLBOOKINGREFUND = 23;

  private static final int LAYOUT_CELLBOOKINGTOURISTHEADER = 24;

  private static final int LAYOUT_CELLBOOKINGVISA = 25;

  private static final int LAYOUT_CELLCLIENTPROFILEINFO = 26;

  private static final int LAYOUT_CELLCLIENTPROFILEORDER = 27;

  private static final int LAYOUT_CELLCLIENTPROFILEORDERHEADER = 28;

  private static final int LAYOUT_CELLCLIENTPROFILEORDERPAYMENT = 29;

  private static final int LAYOUT_CELLCLOSEDMODEL = 30;

  private static final int LAYOUT_CELLDEPARTURECITYLIST = 31;

  private static final int LAYOUT_CELLHOTELPACKAGEFLIGHT = 32;

  private static final int LAYOUT_CELLORDERDETAILSCLIENTINFO = 33;

  private static final int LAYOUT_CELLORDERDETAILSFLIGHTS = 34;

  private static final int LAYOUT_CELLORDERDETAILSHOTEL = 35;

  private static final int LAYOUT_CELLORDERDETAILSINFO = 36;

  private static final int LAYOUT_CELLORDERDETAILSTOURIST = 37;

  /**
   * A constant does not have to match its layout's name. Only the put in the static block links
   * them, as here, where LAYOUT_CELLPAYLATEADDITIONALPHONEITEM (38) is paired with
   * cell_dalravel_additional_phone_item. When tracing a layout, search for the layout name in the
   * puts and the tag strings rather than guessing the constant from it.
   */
  private static final int LAYOUT_CELLPAYLATEADDITIONALPHONEITEM = 38;

  private static final int LAYOUT_CELLPAYLATEADDITIONALPHOTO = 39;

  private static final int LAYOUT_CELLPAYLATEADDRESSDATAITEM = 40;

  private static final int LAYOUT_CELLPAYLATEAGREEMENTITEM = 41;

  private static final int LAYOUT_CELLPAYLATEEMPLOYMENTITEM = 42;

  private static final int LAYOUT_CELLPAYLATEINCOMEITEM = 43;

  private static final int LAYOUT_CELLPAYLATEPAGEHEADER = 44;

  private static final int LAYOUT_CELLPAYLATEPASSPORTDATAITEM = 45;

  private static final int LAYOUT_CELLPAYLATEPASSPORTPHOTO = 46;

  private static final int LAYOUT_CELLPAYLATEPERSONALDATAITEM = 47;

  private static final int LAYOUT_CELLPAYLATEPHOTOERRORHEADER = 48;

  private static final int LAYOUT_CELLPAYLATEPHOTOPASSPORTHINT = 49;

  /**
   * 50 is the last index handled by getDataBinder0, because (50 - 1) / 50 = 0. Inserting a new
   * constant anywhere before this one and renumbering would push this layout to 51. Its case would
   * then have to move into getDataBinder1, or getDataBinder would route it to a helper with no
   * matching case, and that helper would return null.
   */
  private static final int LAYOUT_CELLPAYLATEREGISTRATIONDATAITEM = 50;

  /**
   * 51 opens the second block, because (51 - 1) / 50 = 1. This case therefore lives in
   * getDataBinder1, although the constants on either side of the boundary belong to the same group
   * of cell_dalravel_* layouts.
   */
  private static final int LAYOUT_CELLPAYLATERESIDENCEDATAITEM = 51;

  private static final int LAYOUT_CELLPAYLATERESIDENCEHEADER = 52;

  private static final int LAYOUT_CELLPAYLATESIMPLEHEADER = 53;

  private static final int LAYOUT_CELLPAYLATEWITHPASSPORT = 54;

  private static final int LAYOUT_CELLTOURISTNOTES = 55;

  private static final int LAYOUT_CELLVISAMODEL = 56;

  /**
   * 57 is the first index after the CELL group. getDataBinder routes it to getDataBinder1, where
   * compose_compact_search is compared against its tag.
   */
  private static final int LAYOUT_COMPOSECOMPACTSEARCH = 57;

  /**
   * The FRAGMENT constants run from 58 to 90, all inside getDataBinder1's range of 51 to 100.
   * Every fragment_* case is therefore found in that one helper.
   */
  private static final int LAYOUT_FRAGMENTADULTSANDKIDS = 58;

  private static final int LAYOUT_FRAGMENTBROWSER = 59;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 60;

  private static final int LAYOUT_FRAGMENTCHECKOUTBOOKING = 61;

  private static final int LAYOUT_FRAGMENTCHECKOUTHOTELPACKAGE = 62;

  private static final int LAYOUT_FRAGMENTCHECKOUTSERVICES = 63;

  private static final int LAYOUT_FRAGMENTCLIENTPASSWORDEDIT = 64;

  private static final int LAYOUT_FRAGMENTCLIENTPROFILEEDIT = 65;

  private static final int LAYOUT_FRAGMENTCOMPACTSEARCH = 66;

  private static final int LAYOUT_FRAGMENTDEEPLINKSHOST = 67;

  private static final int LAYOUT_FRAGMENTDEPARTURECITYLIST = 68;

  private static final int LAYOUT_FRAGMENTDESTINATIONPLACE = 69;

  private static final int LAYOUT_FRAGMENTEXPLORE = 70;

  private static final int LAYOUT_FRAGMENTFLIGHTDATES = 71;

  private static final int LAYOUT_FRAGMENTGALLERY = 72;

  private static final int LAYOUT_FRAGMENTHOTELDETAILS = 73;

  private static final int LAYOUT_FRAGMENTHOTELEXPERIENCE = 74;

  private static final int LAYOUT_FRAGMENTHOTELOFFERS = 75;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 76;

  private static final int LAYOUT_FRAGMENTONBOARDINGTOURBUYSTORIES = 77;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 78;

  private static final int LAYOUT_FRAGMENTORDERFEED = 79;

  /**
   * The value 80 is paired with fragment_dalravel in the static block. It sorts between ORDERFEED
   * and PAYMENTMETHODS because "PAYL" comes before "PAYM", which again shows that the numbers
   * follow constant names.
   */
  private static final int LAYOUT_FRAGMENTPAYLATE = 80;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 81;

  private static final int LAYOUT_FRAGMENTPRICEALERT = 82;

  private static final int LAYOUT_FRAGMENTROOMDETAILS = 83;

  private static final int LAYOUT_FRAGMENTSEARCHHOTEL = 84;

  private static final int LAYOUT_FRAGMENTSEARCHTOUR = 85;

  private static final int LAYOUT_FRAGMENTSURVEYDONE = 86;

  private static final int LAYOUT_FRAGMENTTOURFEED = 87;

  private static final int LAYOUT_FRAGMENTTOURFEEDFILTER = 88;

  private static final int LAYOUT_FRAGMENTTOURFEEDMAP = 89;

  private static final int LAYOUT_FRAGMENTWISHLISTFEED = 90;

  /**
   * The ITEM constants run from 91 to 191 and span three helpers. Indexes 91 to 100 are in
   * getDataBinder1, 101 to 150 in getDataBinder2 and 151 to 191 in getDataBinder3, so the item_*
   * cases are split by number, not kept together.
   */
  private static final int LAYOUT_ITEMBUTTON = 91;

  private static final int LAYOUT_ITEMBUYER = 92;

  private static final int LAYOUT_ITEMCHECKOUTAGREEMENT = 93;

  private static final int LAYOUT_ITEMCHECKOUTBOOKINGCONTINUE = 94;

  private static final int LAYOUT_ITEMCHECKOUTCANCELLATION = 95;

  private static final int LAYOUT_ITEMCHECKOUTDIVIDER = 96;

  private static final int LAYOUT_ITEMCHECKOUTERRORSECTION = 97;

  private static final int LAYOUT_ITEMCHECKOUTFLIGHTSHEADERALL = 98;

  private static final int LAYOUT_ITEMCHECKOUTFLIGHTSHEADERLOWCOST = 99;

  /**
   * 100 is the last index of getDataBinder1, because (100 - 1) / 50 = 1. Its case must stay there,
   * while 101 moves on to getDataBinder2.
   */
  private static final int LAYOUT_ITEMCHECKOUTFLIGHTSHEADERSELECTED = 100;

  /**
   * 101 opens the third block, because (101 - 1) / 50 = 2. It is the first case in
   * getDataBinder2's switch.
   */
  private static final int LAYOUT_ITEMCHECKOUTFLIGHTSLOADINGPROGRESS = 101;

  private static final int LAYOUT_ITEMCHECKOUTFLIGHTSLOADINGSKELETON = 102;

  private static final int LAYOUT_ITEMCHECKOUTFLIGHTSPAIR = 103;

  private static final int LAYOUT_ITEMCHECKOUTGROUPBUYER = 104;

  private static final int LAYOUT_ITEMCHECKOUTGROUPTOURISTS = 105;

  private static final int LAYOUT_ITEMCHECKOUTHEADER = 106;

  private static final int LAYOUT_ITEMCHECKOUTHOTEL = 107;

  private static final int LAYOUT_ITEMCHECKOUTHOTELINCLUDEOFF = 108;

  private static final int LAYOUT_ITEMCHECKOUTHOTELINCLUDEON = 109;

  private static final int LAYOUT_ITEMCHECKOUTHOTELINCLUDES = 110;

  private static final int LAYOUT_ITEMCHECKOUTHOTELONBOARDINGTOURBUY = 111;

  private static final int LAYOUT_ITEMCHECKOUTHOTELROOM = 112;

  private static final int LAYOUT_ITEMCHECKOUTHOTELTESTIMONIALS = 113;

  private static final int LAYOUT_ITEMCHECKOUTHOTELTOTAL = 114;

  private static final int LAYOUT_ITEMCHECKOUTORDERWISH = 115;

  private static final int LAYOUT_ITEMCHECKOUTPACKAGEARCHIVED = 116;

  private static final int LAYOUT_ITEMCHECKOUTSHOWMOREFLIGHTS = 117;

  private static final int LAYOUT_ITEMCHECKOUTTOTALDETAILS = 118;

  private static final int LAYOUT_ITEMCHECKOUTTOTALSECTIONCELL = 119;

  private static final int LAYOUT_ITEMCHECKOUTTOTALSECTIONHEADER = 120;

  private static final int LAYOUT_ITEMCHECKOUTTOURISTERRORNOTE = 121;

  private static final int LAYOUT_ITEMCHECKOUTTOURISTS = 122;

  private static final int LAYOUT_ITEMCHECKOUTUPSALES = 123;

  private static final int LAYOUT_ITEMCHECKOUTUPSALESOTHER = 124;

  private static final int LAYOUT_ITEMCHECKOUTUPSALESTRANSFER = 125;

  private static final int LAYOUT_ITEMCHECKOUTVISA = 126;

  private static final int LAYOUT_ITEMDESTINATIONLISTCITY = 127;

  private static final int LAYOUT_ITEMDESTINATIONLISTCONTRY = 128;

  private static final int LAYOUT_ITEMDESTINATIONLISTHOTEL = 129;

  private static final int LAYOUT_ITEMDESTINATIONLISTTOPCONTRY = 130;

  private static final int LAYOUT_ITEMEXTRARENAISSANCE = 131;

  private static final int LAYOUT_ITEMFILTEREDTOURSHEADER = 132;

  private static final int LAYOUT_ITEMFREECANCEL = 133;

  private static final int LAYOUT_ITEMGALLERY = 134;

  private static final int LAYOUT_ITEMGALLERYIMAGE = 135;

  private static final int LAYOUT_ITEMHOTELDETAILSCANCELLATION = 136;

  private static final int LAYOUT_ITEMHOTELDETAILSEXPERIENCE = 137;

  private static final int LAYOUT_ITEMHOTELDETAILSEXPERIENCEINFO = 138;

  private static final int LAYOUT_ITEMHOTELDETAILSEXPERIENCES = 139;

  private static final int LAYOUT_ITEMHOTELDETAILSEXTRAS = 140;

  private static final int LAYOUT_ITEMHOTELDETAILSFACILITIES = 141;

  private static final int LAYOUT_ITEMHOTELDETAILSFACTS = 142;

  private static final int LAYOUT_ITEMHOTELDETAILSFULLINFO = 143;

  private static final int LAYOUT_ITEMHOTELDETAILSHOTEL = 144;

  private static final int LAYOUT_ITEMHOTELDETAILSIMAGES = 145;

  private static final int LAYOUT_ITEMHOTELDETAILSIMAGESIMAGE = 146;

  private static final int LAYOUT_ITEMHOTELDETAILSLTEXTRA = 147;

  private static final int LAYOUT_ITEMHOTELDETAILSLTEXTRAS = 148;

  private static final int LAYOUT_ITEMHOTELDETAILSONBOARDINGTOURBUY = 149;

  /**
   * 150 closes getDataBinder2's range, because 149 / 50 = 2. The next index, 151, belongs to
   * getDataBinder3.
   */
  private static final int LAYOUT_ITEMHOTELDETAILSSHORTINFO = 150;

  /**
   * 151 opens the fourth block, because 150 / 50 = 3. It is the first case of getDataBinder3.
   */
  private static final int LAYOUT_ITEMHOTELINFRASTRUCTUREINFOEMPTY = 151;

  private static final int LAYOUT_ITEMHOTELPACKAGEDESTINATION = 152;

  private static final int LAYOUT_ITEMHOTELPACKAGEEXTRA = 153;

  private static final int LAYOUT_ITEMHOTELPACKAGELOADER = 154;

  private static final int LAYOUT_ITEMHOTELPACKAGENOTICE = 155;

  private static final int LAYOUT_ITEMHOTELPACKAGEOTHERS = 156;

  private static final int LAYOUT_ITEMHOTELSEARCHTYPE = 157;

  private static final int LAYOUT_ITEMHOTELTESTIMONIAL = 158;

  private static final int LAYOUT_ITEMINTROPOLICY = 159;

  private static final int LAYOUT_ITEMONBOARDINGAVAILABILITY = 160;

  private static final int LAYOUT_ITEMORDERDETAILSEDITINGBUTTON = 161;

  private static final int LAYOUT_ITEMPAYLATEAPPROVED = 162;

  private static final int LAYOUT_ITEMPAYLATEDECLINEORCANCEL = 163;

  private static final int LAYOUT_ITEMPAYLATEITEM = 164;

  private static final int LAYOUT_ITEMPAYLATEITEMCARD = 165;

  private static final int LAYOUT_ITEMPAYLATELINKS = 166;

  private static final int LAYOUT_ITEMPAYLATEPHONEVERIFIER = 167;

  private static final int LAYOUT_ITEMPAYLATEPKGOUTDATED = 168;

  private static final int LAYOUT_ITEMPAYLATESIGNED = 169;

  private static final int LAYOUT_ITEMPAYLATEWAITING = 170;

  private static final int LAYOUT_ITEMREGIONRESTTYPE = 171;

  private static final int LAYOUT_ITEMREGIONRESTTYPES = 172;

  private static final int LAYOUT_ITEMSIMILARPACKAGERESULTMULTIPOSITION = 173;

  private static final int LAYOUT_ITEMTOOLTIPCLIENTTOURISTS = 174;

  private static final int LAYOUT_ITEMTOOLTIPORDERDETAILS = 175;

  private static final int LAYOUT_ITEMTOTALSECTIONCELL = 176;

  private static final int LAYOUT_ITEMTOURFEEDADFOX = 177;

  private static final int LAYOUT_ITEMTOURFEEDFILTERBUDGET = 178;

  private static final int LAYOUT_ITEMTOURFEEDFILTERCHECKBOX = 179;

  private static final int LAYOUT_ITEMTOURFEEDFILTERINSTANTCONFIRM = 180;

  private static final int LAYOUT_ITEMTOURFEEDFILTERRADIOBUTTON = 181;

  private static final int LAYOUT_ITEMTOURFEEDFILTERSCREENRECENT = 182;

  private static final int LAYOUT_ITEMTOURFEEDFILTERSEARCHHOTEL = 183;

  private static final int LAYOUT_ITEMTOURFEEDFILTERSTARS = 184;

  private static final int LAYOUT_ITEMTOURFEEDFILTERWIFI = 185;

  private static final int LAYOUT_ITEMTOURFEEDONBOARDINGTOURBUY = 186;

  private static final int LAYOUT_ITEMTOURFEEDRECENTFILTERS = 187;

  private static final int LAYOUT_ITEMTOURFEEDTOUR = 188;

  private static final int LAYOUT_ITEMWISHLISTHOTEL = 189;

  private static final int LAYOUT_ITEMWISHLISTPACKAGE = 190;

  private static final int LAYOUT_ITEMWISHLISTSEARCH = 191;

  /**
   * The LAYOUT prefix appears twice because each constant is LAYOUT_ followed by the layout name
   * in upper case with the underscores removed, and this layout's own name begins with layout_.
   */
  private static final int LAYOUT_LAYOUTCOMPACTSEARCHPARAMS = 192;

  private static final int LAYOUT_LAYOUTLOADING = 193;

  private static final int LAYOUT_LAYOUTPAYLATEPHOTO = 194;

  /**
   * Indexes 195 to 198 are paired with the four dalravel_* field layouts in the static block. All
   * four fall in getDataBinder3's range of 151 to 200.
   */
  private static final int LAYOUT_PAYLATEAUTOCOMPLETEFIELD = 195;

  private static final int LAYOUT_PAYLATEDROPDOWNFIELD = 196;

  private static final int LAYOUT_PAYLATETEXTFIELD = 197;

  private static final int LAYOUT_PAYLATETEXTFIELDMASKED = 198;

  /**
   * The VIEW constants run from 199 to 211 and cross the 200/201 boundary. view_auth_result and
   * view_favorite are cased in getDataBinder3, and the remaining eleven view_* layouts in
   * getDataBinder4.
   */
  private static final int LAYOUT_VIEWAUTHRESULT = 199;

  /**
   * 200 is the last index of getDataBinder3, because 199 / 50 = 3. Any case for a constant up to
   * and including this value belongs in that helper.
   */
  private static final int LAYOUT_VIEWFAVORITE = 200;

  /**
   * 201 opens the fifth and last block, because 200 / 50 = 4. It is the first case of
   * getDataBinder4.
   */
  private static final int LAYOUT_VIEWOFFERROTTEN = 201;

  private static final int LAYOUT_VIEWSIMILARPACKAGE = 202;

  private static final int LAYOUT_VIEWSURVEY = 203;

  private static final int LAYOUT_VIEWTOOLBARCHECKOUT = 204;

  private static final int LAYOUT_VIEWTOOLTIP = 205;

  private static final int LAYOUT_VIEWTOOLTIPGUARANTEE = 206;

  private static final int LAYOUT_VIEWTOOLTIPORDERDETAILS = 207;

  private static final int LAYOUT_VIEWTOOLTIPPICKTOURIST = 208;

  private static final int LAYOUT_VIEWTOOLTIPRENAISSANCE = 209;

  private static final int LAYOUT_VIEWTOOLTIPVISA = 210;

  /**
   * 211 is the highest index and equals the number of layouts. Both the SparseIntArray below and
   * sKeys are created with capacity 211. A new layout would need 212, which still falls in block 4
   * because 211 / 50 = 4.
   */
  private static final int LAYOUT_VIEWWISHLISTFEEDEMPTY = 211;

  /**
   * Keyed by R.layout value and valued by the dense index. SparseIntArray keeps its keys sorted
   * and answers get by binary search, so a lookup among 211 keys takes about 8 comparisons, since
   * 2^8 = 256. An initial capacity of 211 covers every put below, so filling the table does not
   * grow its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(211);

  static {
    // Runs once, when the class is first initialized, so the table is complete before any
    // getDataBinder call can read it. A layout without a put here reads as 0, and getDataBinder
    // returns null for it even if a case exists. If two puts used the same layout,
    // SparseIntArray.put would let the later value replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_placeholder_navigation, LAYOUT_ACTIVITYFRAGMENTPLACEHOLDERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adfox_native_banner, LAYOUT_ADFOXNATIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_client_bonuses_apply, LAYOUT_CELLBOOKINGCLIENTBONUSESAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_client_bonuses_cashback, LAYOUT_CELLBOOKINGCLIENTBONUSESCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_client_bonuses_header, LAYOUT_CELLBOOKINGCLIENTBONUSESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_client_bonuses_promo, LAYOUT_CELLBOOKINGCLIENTBONUSESPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_client_bonuses_virgin, LAYOUT_CELLBOOKINGCLIENTBONUSESVIRGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_doc_header_filled, LAYOUT_CELLBOOKINGDOCHEADERFILLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_doc_header_not_filled, LAYOUT_CELLBOOKINGDOCHEADERNOTFILLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_doc_passport, LAYOUT_CELLBOOKINGDOCPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_document, LAYOUT_CELLBOOKINGDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment, LAYOUT_CELLBOOKINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_card, LAYOUT_CELLBOOKINGPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_cash, LAYOUT_CELLBOOKINGPAYMENTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_custom, LAYOUT_CELLBOOKINGPAYMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_google, LAYOUT_CELLBOOKINGPAYMENTGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_later, LAYOUT_CELLBOOKINGPAYMENTLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_mir_cashback, LAYOUT_CELLBOOKINGPAYMENTMIRCASHBACK);
    // The three dalravel payment layouts each have their own put and their own index, 19, 20 and
    // 21. Lookups match whole keys, so one of these layouts is never reached through a neighbour
    // with a similar name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_dalravel, LAYOUT_CELLBOOKINGPAYMENTPAYLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_dalravel_120, LAYOUT_CELLBOOKINGPAYMENTPAYLATE120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_dalravel_30, LAYOUT_CELLBOOKINGPAYMENTPAYLATE30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_payment_prepayment, LAYOUT_CELLBOOKINGPAYMENTPREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_refund, LAYOUT_CELLBOOKINGREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_tourist_header, LAYOUT_CELLBOOKINGTOURISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_booking_visa, LAYOUT_CELLBOOKINGVISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_client_profile_info, LAYOUT_CELLCLIENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_client_profile_order, LAYOUT_CELLCLIENTPROFILEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_client_profile_order_header, LAYOUT_CELLCLIENTPROFILEORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_client_profile_order_payment, LAYOUT_CELLCLIENTPROFILEORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_closed_model, LAYOUT_CELLCLOSEDMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_departure_city_list, LAYOUT_CELLDEPARTURECITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_hotel_package_flight, LAYOUT_CELLHOTELPACKAGEFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_details_client_info, LAYOUT_CELLORDERDETAILSCLIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_details_flights, LAYOUT_CELLORDERDETAILSFLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_details_hotel, LAYOUT_CELLORDERDETAILSHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_details_info, LAYOUT_CELLORDERDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_details_tourist, LAYOUT_CELLORDERDETAILSTOURIST);
    // From here to the CELLTOURISTNOTES put, each cell_dalravel_* layout is paired with a
    // CELLPAYLATE constant from 38 to 54. These puts and the case labels are the only places where
    // that pairing is written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_additional_phone_item, LAYOUT_CELLPAYLATEADDITIONALPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_additional_photo, LAYOUT_CELLPAYLATEADDITIONALPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_address_data_item, LAYOUT_CELLPAYLATEADDRESSDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_agreement_item, LAYOUT_CELLPAYLATEAGREEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_employment_item, LAYOUT_CELLPAYLATEEMPLOYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_income_item, LAYOUT_CELLPAYLATEINCOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_page_header, LAYOUT_CELLPAYLATEPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_passport_data_item, LAYOUT_CELLPAYLATEPASSPORTDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_passport_photo, LAYOUT_CELLPAYLATEPASSPORTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_personal_data_item, LAYOUT_CELLPAYLATEPERSONALDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_photo_error_header, LAYOUT_CELLPAYLATEPHOTOERRORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_photo_passport_hint, LAYOUT_CELLPAYLATEPHOTOPASSPORTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_registration_data_item, LAYOUT_CELLPAYLATEREGISTRATIONDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_residence_data_item, LAYOUT_CELLPAYLATERESIDENCEDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_residence_header, LAYOUT_CELLPAYLATERESIDENCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_simple_header, LAYOUT_CELLPAYLATESIMPLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_dalravel_with_passport, LAYOUT_CELLPAYLATEWITHPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_tourist_notes, LAYOUT_CELLTOURISTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_visa_model, LAYOUT_CELLVISAMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_compact_search, LAYOUT_COMPOSECOMPACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adults_and_kids, LAYOUT_FRAGMENTADULTSANDKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_booking, LAYOUT_FRAGMENTCHECKOUTBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_hotel_package, LAYOUT_FRAGMENTCHECKOUTHOTELPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_services, LAYOUT_FRAGMENTCHECKOUTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_password_edit, LAYOUT_FRAGMENTCLIENTPASSWORDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_profile_edit, LAYOUT_FRAGMENTCLIENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compact_search, LAYOUT_FRAGMENTCOMPACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deep_links_host, LAYOUT_FRAGMENTDEEPLINKSHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_departure_city_list, LAYOUT_FRAGMENTDEPARTURECITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_destination_place, LAYOUT_FRAGMENTDESTINATIONPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_dates, LAYOUT_FRAGMENTFLIGHTDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_details, LAYOUT_FRAGMENTHOTELDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_experience, LAYOUT_FRAGMENTHOTELEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_offers, LAYOUT_FRAGMENTHOTELOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_tour_buy_stories, LAYOUT_FRAGMENTONBOARDINGTOURBUYSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_feed, LAYOUT_FRAGMENTORDERFEED);
    // fragment_dalravel gets 80, which getDataBinder routes to getDataBinder1 because (80 - 1) /
    // 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dalravel, LAYOUT_FRAGMENTPAYLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_alert, LAYOUT_FRAGMENTPRICEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_details, LAYOUT_FRAGMENTROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_hotel, LAYOUT_FRAGMENTSEARCHHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tour, LAYOUT_FRAGMENTSEARCHTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_done, LAYOUT_FRAGMENTSURVEYDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_feed, LAYOUT_FRAGMENTTOURFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_feed_filter, LAYOUT_FRAGMENTTOURFEEDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_feed_map, LAYOUT_FRAGMENTTOURFEEDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list_feed, LAYOUT_FRAGMENTWISHLISTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buyer, LAYOUT_ITEMBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_agreement, LAYOUT_ITEMCHECKOUTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_booking_continue, LAYOUT_ITEMCHECKOUTBOOKINGCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_cancellation, LAYOUT_ITEMCHECKOUTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_divider, LAYOUT_ITEMCHECKOUTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_error_section, LAYOUT_ITEMCHECKOUTERRORSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_flights_header_all, LAYOUT_ITEMCHECKOUTFLIGHTSHEADERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_flights_header_low_cost, LAYOUT_ITEMCHECKOUTFLIGHTSHEADERLOWCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_flights_header_selected, LAYOUT_ITEMCHECKOUTFLIGHTSHEADERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_flights_loading_progress, LAYOUT_ITEMCHECKOUTFLIGHTSLOADINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_flights_loading_skeleton, LAYOUT_ITEMCHECKOUTFLIGHTSLOADINGSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_flights_pair, LAYOUT_ITEMCHECKOUTFLIGHTSPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_group_buyer, LAYOUT_ITEMCHECKOUTGROUPBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_group_tourists, LAYOUT_ITEMCHECKOUTGROUPTOURISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_header, LAYOUT_ITEMCHECKOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel, LAYOUT_ITEMCHECKOUTHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_include_off, LAYOUT_ITEMCHECKOUTHOTELINCLUDEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_include_on, LAYOUT_ITEMCHECKOUTHOTELINCLUDEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_includes, LAYOUT_ITEMCHECKOUTHOTELINCLUDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_onboarding_tour_buy, LAYOUT_ITEMCHECKOUTHOTELONBOARDINGTOURBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_room, LAYOUT_ITEMCHECKOUTHOTELROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_testimonials, LAYOUT_ITEMCHECKOUTHOTELTESTIMONIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_hotel_total, LAYOUT_ITEMCHECKOUTHOTELTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_order_wish, LAYOUT_ITEMCHECKOUTORDERWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_package_archived, LAYOUT_ITEMCHECKOUTPACKAGEARCHIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_show_more_flights, LAYOUT_ITEMCHECKOUTSHOWMOREFLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_total_details, LAYOUT_ITEMCHECKOUTTOTALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_total_section_cell, LAYOUT_ITEMCHECKOUTTOTALSECTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_total_section_header, LAYOUT_ITEMCHECKOUTTOTALSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_tourist_error_note, LAYOUT_ITEMCHECKOUTTOURISTERRORNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_tourists, LAYOUT_ITEMCHECKOUTTOURISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_upsales, LAYOUT_ITEMCHECKOUTUPSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_upsales_other, LAYOUT_ITEMCHECKOUTUPSALESOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_upsales_transfer, LAYOUT_ITEMCHECKOUTUPSALESTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_visa, LAYOUT_ITEMCHECKOUTVISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination_list_city, LAYOUT_ITEMDESTINATIONLISTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination_list_contry, LAYOUT_ITEMDESTINATIONLISTCONTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination_list_hotel, LAYOUT_ITEMDESTINATIONLISTHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_destination_list_top_contry, LAYOUT_ITEMDESTINATIONLISTTOPCONTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extra_renaissance, LAYOUT_ITEMEXTRARENAISSANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtered_tours_header, LAYOUT_ITEMFILTEREDTOURSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_cancel, LAYOUT_ITEMFREECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_cancellation, LAYOUT_ITEMHOTELDETAILSCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_experience, LAYOUT_ITEMHOTELDETAILSEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_experience_info, LAYOUT_ITEMHOTELDETAILSEXPERIENCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_experiences, LAYOUT_ITEMHOTELDETAILSEXPERIENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_extras, LAYOUT_ITEMHOTELDETAILSEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_facilities, LAYOUT_ITEMHOTELDETAILSFACILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_facts, LAYOUT_ITEMHOTELDETAILSFACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_full_info, LAYOUT_ITEMHOTELDETAILSFULLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_hotel, LAYOUT_ITEMHOTELDETAILSHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_images, LAYOUT_ITEMHOTELDETAILSIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_images_image, LAYOUT_ITEMHOTELDETAILSIMAGESIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_lt_extra, LAYOUT_ITEMHOTELDETAILSLTEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_lt_extras, LAYOUT_ITEMHOTELDETAILSLTEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_onboarding_tour_buy, LAYOUT_ITEMHOTELDETAILSONBOARDINGTOURBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_short_info, LAYOUT_ITEMHOTELDETAILSSHORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_infrastructure_info_empty, LAYOUT_ITEMHOTELINFRASTRUCTUREINFOEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_package_destination, LAYOUT_ITEMHOTELPACKAGEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_package_extra, LAYOUT_ITEMHOTELPACKAGEEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_package_loader, LAYOUT_ITEMHOTELPACKAGELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_package_notice, LAYOUT_ITEMHOTELPACKAGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_package_others, LAYOUT_ITEMHOTELPACKAGEOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_search_type, LAYOUT_ITEMHOTELSEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_testimonial, LAYOUT_ITEMHOTELTESTIMONIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_policy, LAYOUT_ITEMINTROPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_availability, LAYOUT_ITEMONBOARDINGAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_details_editing_button, LAYOUT_ITEMORDERDETAILSEDITINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_approved, LAYOUT_ITEMPAYLATEAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_decline_or_cancel, LAYOUT_ITEMPAYLATEDECLINEORCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_item, LAYOUT_ITEMPAYLATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_item_card, LAYOUT_ITEMPAYLATEITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_links, LAYOUT_ITEMPAYLATELINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_phone_verifier, LAYOUT_ITEMPAYLATEPHONEVERIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_pkg_outdated, LAYOUT_ITEMPAYLATEPKGOUTDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_signed, LAYOUT_ITEMPAYLATESIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dalravel_waiting, LAYOUT_ITEMPAYLATEWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_rest_type, LAYOUT_ITEMREGIONRESTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_rest_types, LAYOUT_ITEMREGIONRESTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_similar_package_result_multi_position, LAYOUT_ITEMSIMILARPACKAGERESULTMULTIPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tooltip_client_tourists, LAYOUT_ITEMTOOLTIPCLIENTTOURISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tooltip_order_details, LAYOUT_ITEMTOOLTIPORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_section_cell, LAYOUT_ITEMTOTALSECTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_ad_fox, LAYOUT_ITEMTOURFEEDADFOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_budget, LAYOUT_ITEMTOURFEEDFILTERBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_checkbox, LAYOUT_ITEMTOURFEEDFILTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_instant_confirm, LAYOUT_ITEMTOURFEEDFILTERINSTANTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_radiobutton, LAYOUT_ITEMTOURFEEDFILTERRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_screen_recent, LAYOUT_ITEMTOURFEEDFILTERSCREENRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_search_hotel, LAYOUT_ITEMTOURFEEDFILTERSEARCHHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_stars, LAYOUT_ITEMTOURFEEDFILTERSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_filter_wifi, LAYOUT_ITEMTOURFEEDFILTERWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_onboarding_tour_buy, LAYOUT_ITEMTOURFEEDONBOARDINGTOURBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_recent_filters, LAYOUT_ITEMTOURFEEDRECENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_feed_tour, LAYOUT_ITEMTOURFEEDTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list_hotel, LAYOUT_ITEMWISHLISTHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list_package, LAYOUT_ITEMWISHLISTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wish_list_search, LAYOUT_ITEMWISHLISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_compact_search_params, LAYOUT_LAYOUTCOMPACTSEARCHPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    // layout_dalravel_photo gets 194, and the four dalravel_* field layouts that follow get 195 to
    // 198. All five are cased in getDataBinder3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dalravel_photo, LAYOUT_LAYOUTPAYLATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalravel_autocomplete_field, LAYOUT_PAYLATEAUTOCOMPLETEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalravel_dropdown_field, LAYOUT_PAYLATEDROPDOWNFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalravel_text_field, LAYOUT_PAYLATETEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dalravel_text_field_masked, LAYOUT_PAYLATETEXTFIELDMASKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auth_result, LAYOUT_VIEWAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favorite, LAYOUT_VIEWFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_rotten, LAYOUT_VIEWOFFERROTTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_similar_package, LAYOUT_VIEWSIMILARPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_survey, LAYOUT_VIEWSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_checkout, LAYOUT_VIEWTOOLBARCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip, LAYOUT_VIEWTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip_guarantee, LAYOUT_VIEWTOOLTIPGUARANTEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip_order_details, LAYOUT_VIEWTOOLTIPORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip_pick_tourist, LAYOUT_VIEWTOOLTIPPICKTOURIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip_renaissance, LAYOUT_VIEWTOOLTIPRENAISSANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip_visa, LAYOUT_VIEWTOOLTIPVISA);
    // The last of 211 puts, one per constant, in the same order as the constants, which makes it
    // easy to check a put against its constant by position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wish_list_feed_empty, LAYOUT_VIEWWISHLISTFEEDEMPTY);
  }

  /**
   * Builds the binding for indexes 1 to 50. Each case accepts exactly one tag, "layout/" plus the
   * layout name plus "_0", and compares it with String.equals, so a tag of any other type or text
   * fails. On a mismatch it throws IllegalArgumentException naming the layout and the received tag
   * rather than returning null. A view tagged for a different layout but passed with this layout's
   * id therefore stops here. An index outside 1 to 50 matches no case and gets null.
   */
  private final ViewDataBinding getDataBinder0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the dense index, not on the R.layout value. The case labels must therefore
    // be the LAYOUT_ constants, and each label may appear only once across all five helpers.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYFRAGMENTPLACEHOLDERNAVIGATION: {
        // The literal comes first in the comparison, so equals is called on the string and never
        // on tag. getDataBinder has already rejected a null tag, and a non-String tag simply
        // yields false. The "_0" ending is part of the expected text, so a root view whose tag
        // ends differently throws below.
        if ("layout/activity_fragment_placeholder_navigation_0".equals(tag)) {
          return new TooltipNavigationBinding(component, view);
        }
        // The message is built by string concatenation, which calls toString on the received tag.
        // The stack trace therefore shows both the layout that was expected and the tag that was
        // actually found.
        throw new IllegalArgumentException("The tag for activity_fragment_placeholder_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ADFOXNATIVEBANNER: {
        if ("layout/adfox_native_banner_0".equals(tag)) {
          return new NativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adfox_native_banner is invalid. Received: " + tag);
      }
      // The client-bonuses cells, indexes 3 to 7, build classes with unrelated names:
      // ClientBonusesBinding2, PriceCardBinding, CashbackTooltipBinding,
      // CheckoutPaymentAgreementBinding4 and BonusBinding. The binding class for a layout cannot
      // be worked out from the layout name, so this switch is the place to look it up.
      case  LAYOUT_CELLBOOKINGCLIENTBONUSESAPPLY: {
        if ("layout/cell_booking_client_bonuses_apply_0".equals(tag)) {
          return new ClientBonusesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_client_bonuses_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGCLIENTBONUSESCASHBACK: {
        if ("layout/cell_booking_client_bonuses_cashback_0".equals(tag)) {
          return new PriceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_client_bonuses_cashback is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGCLIENTBONUSESHEADER: {
        if ("layout/cell_booking_client_bonuses_header_0".equals(tag)) {
          return new CashbackTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_client_bonuses_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGCLIENTBONUSESPROMO: {
        if ("layout/cell_booking_client_bonuses_promo_0".equals(tag)) {
          return new CheckoutPaymentAgreementBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_client_bonuses_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGCLIENTBONUSESVIRGIN: {
        if ("layout/cell_booking_client_bonuses_virgin_0".equals(tag)) {
          return new BonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_client_bonuses_virgin is invalid. Received: " + tag);
      }
      // The CheckoutTouristDocumentsBinding family is spread over several layouts.
      // doc_header_filled builds suffix 3 and doc_header_not_filled builds 4.
      // cell_booking_document builds 7 and cell_booking_visa builds 9, both in this helper.
      // cell_tourist_notes, in getDataBinder1, builds the class with no suffix. Changing one of
      // these classes affects only its own layout.
      case  LAYOUT_CELLBOOKINGDOCHEADERFILLED: {
        if ("layout/cell_booking_doc_header_filled_0".equals(tag)) {
          return new CheckoutTouristDocumentsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_doc_header_filled is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGDOCHEADERNOTFILLED: {
        if ("layout/cell_booking_doc_header_not_filled_0".equals(tag)) {
          return new CheckoutTouristDocumentsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_doc_header_not_filled is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGDOCPASSPORT: {
        if ("layout/cell_booking_doc_passport_0".equals(tag)) {
          return new CellBookingDocPassportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_doc_passport is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGDOCUMENT: {
        if ("layout/cell_booking_document_0".equals(tag)) {
          return new CheckoutTouristDocumentsBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_document is invalid. Received: " + tag);
      }
      // cell_booking_payment builds CheckoutPaymentBinding3, while cell_booking_payment_custom, at
      // index 15, builds CheckoutPaymentBinding2. The suffixes do not follow the order of the
      // indexes.
      case  LAYOUT_CELLBOOKINGPAYMENT: {
        if ("layout/cell_booking_payment_0".equals(tag)) {
          return new CheckoutPaymentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTCARD: {
        if ("layout/cell_booking_payment_card_0".equals(tag)) {
          return new PaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTCASH: {
        if ("layout/cell_booking_payment_cash_0".equals(tag)) {
          return new CashPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTCUSTOM: {
        if ("layout/cell_booking_payment_custom_0".equals(tag)) {
          return new CheckoutPaymentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTGOOGLE: {
        if ("layout/cell_booking_payment_google_0".equals(tag)) {
          return new PaymentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_google is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTLATER: {
        if ("layout/cell_booking_payment_later_0".equals(tag)) {
          return new PayLaterOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_later is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTMIRCASHBACK: {
        if ("layout/cell_booking_payment_mir_cashback_0".equals(tag)) {
          return new MirPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_mir_cashback is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTPAYLATE: {
        if ("layout/cell_booking_payment_dalravel_0".equals(tag)) {
          // Three similar payment layouts, dalravel, dalravel_120 and dalravel_30, each construct a
          // different class: DalraVelInfoBindingImpl, DalravelPaymentBindingImpl and
          // DalravelCheckoutBindingImpl.
          return new DalraVelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_dalravel is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTPAYLATE120: {
        if ("layout/cell_booking_payment_dalravel_120_0".equals(tag)) {
          return new DalravelPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_dalravel_120 is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTPAYLATE30: {
        if ("layout/cell_booking_payment_dalravel_30_0".equals(tag)) {
          return new DalravelCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_dalravel_30 is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGPAYMENTPREPAYMENT: {
        if ("layout/cell_booking_payment_prepayment_0".equals(tag)) {
          return new CheckoutPrepaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_payment_prepayment is invalid. Received: " + tag);
      }
      // Three layouts build separate CancellationPolicyBinding classes. cell_booking_refund builds
      // suffix 5. item_checkout_cancellation, in getDataBinder1, builds the class with no suffix.
      // item_hotel_details_cancellation, in getDataBinder2, builds suffix 3.
      case  LAYOUT_CELLBOOKINGREFUND: {
        if ("layout/cell_booking_refund_0".equals(tag)) {
          return new CancellationPolicyBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGTOURISTHEADER: {
        if ("layout/cell_booking_tourist_header_0".equals(tag)) {
          return new CheckoutSummaryBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_tourist_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBOOKINGVISA: {
        if ("layout/cell_booking_visa_0".equals(tag)) {
          return new CheckoutTouristDocumentsBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_booking_visa is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCLIENTPROFILEINFO: {
        if ("layout/cell_client_profile_info_0".equals(tag)) {
          return new CashbackProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_client_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCLIENTPROFILEORDER: {
        if ("layout/cell_client_profile_order_0".equals(tag)) {
          // DalraVelItemBindingImpl is built here for cell_client_profile_order.
          // DalraVelItemBinding2 is built for item_dalravel_item, and DalravelItemBinding for
          // layout_dalravel_photo. The names differ only by letter case and suffix, so check which
          // one a change affects.
          return new DalraVelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_client_profile_order is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCLIENTPROFILEORDERHEADER: {
        if ("layout/cell_client_profile_order_header_0".equals(tag)) {
          return new AirportTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_client_profile_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCLIENTPROFILEORDERPAYMENT: {
        if ("layout/cell_client_profile_order_payment_0".equals(tag)) {
          return new PayForTourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_client_profile_order_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCLOSEDMODEL: {
        if ("layout/cell_closed_model_0".equals(tag)) {
          return new BooleanTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_closed_model is invalid. Received: " + tag);
      }
      // cell_departure_city_list (index 31) builds DepartureCityBindingImpl, while
      // fragment_departure_city_list (index 68, in getDataBinder1) builds DepartureCityBinding.
      // The only difference in the class names is the Impl suffix.
      case  LAYOUT_CELLDEPARTURECITYLIST: {
        if ("layout/cell_departure_city_list_0".equals(tag)) {
          return new DepartureCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_departure_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHOTELPACKAGEFLIGHT: {
        if ("layout/cell_hotel_package_flight_0".equals(tag)) {
          return new FlightPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_hotel_package_flight is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLORDERDETAILSCLIENTINFO: {
        if ("layout/cell_order_details_client_info_0".equals(tag)) {
          return new OrderDetailsClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_order_details_client_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLORDERDETAILSFLIGHTS: {
        if ("layout/cell_order_details_flights_0".equals(tag)) {
          return new FlightInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_order_details_flights is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLORDERDETAILSHOTEL: {
        if ("layout/cell_order_details_hotel_0".equals(tag)) {
          return new HotelOrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_order_details_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLORDERDETAILSINFO: {
        if ("layout/cell_order_details_info_0".equals(tag)) {
          return new LandaTroBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_order_details_info is invalid. Received: " + tag);
      }
      // The OrderDetailsBinding classes are spread across helpers. This layout builds suffix 3.
      // fragment_order_details builds OrderDetailsBindingImpl in getDataBinder1.
      // item_hotel_package_others builds suffix 6, and item_total_section_cell builds the class
      // with no suffix, both in getDataBinder3.
      case  LAYOUT_CELLORDERDETAILSTOURIST: {
        if ("layout/cell_order_details_tourist_0".equals(tag)) {
          return new OrderDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_order_details_tourist is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEADDITIONALPHONEITEM: {
        if ("layout/cell_dalravel_additional_phone_item_0".equals(tag)) {
          // DalravelMaskedFieldBinding2 belongs to this layout. DalravelMaskedFieldBinding belongs
          // to dalravel_text_field_masked in getDataBinder3.
          return new DalravelMaskedFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_additional_phone_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEADDITIONALPHOTO: {
        if ("layout/cell_dalravel_additional_photo_0".equals(tag)) {
          return new DalraVelPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_additional_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEADDRESSDATAITEM: {
        if ("layout/cell_dalravel_address_data_item_0".equals(tag)) {
          // The address, employment and income items build DalravelFormBinding, DalravelFormBinding2
          // and DalravelFormBinding3. The passport data item builds DalravelFormBindingImpl.
          return new DalravelFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_address_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEAGREEMENTITEM: {
        if ("layout/cell_dalravel_agreement_item_0".equals(tag)) {
          return new AgreementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_agreement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEEMPLOYMENTITEM: {
        if ("layout/cell_dalravel_employment_item_0".equals(tag)) {
          return new DalravelFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_employment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEINCOMEITEM: {
        if ("layout/cell_dalravel_income_item_0".equals(tag)) {
          return new DalravelFormBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_income_item is invalid. Received: " + tag);
      }
      // cell_dalravel_page_header builds CountTextBindingImpl, a class whose name shares nothing
      // with its layout. It is looked up here by index 44 like every other layout.
      case  LAYOUT_CELLPAYLATEPAGEHEADER: {
        if ("layout/cell_dalravel_page_header_0".equals(tag)) {
          return new CountTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_page_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEPASSPORTDATAITEM: {
        if ("layout/cell_dalravel_passport_data_item_0".equals(tag)) {
          return new DalravelFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_passport_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEPASSPORTPHOTO: {
        if ("layout/cell_dalravel_passport_photo_0".equals(tag)) {
          return new DalravelPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_passport_photo is invalid. Received: " + tag);
      }
      // cell_dalravel_personal_data_item builds DalravelPhoneVerifyBindingImpl, while
      // item_dalravel_phone_verifier (index 167, in getDataBinder3) builds PhoneVerifyBinding. The
      // class with "PhoneVerify" in its name is therefore not built for the phone verifier
      // layout's tag.
      case  LAYOUT_CELLPAYLATEPERSONALDATAITEM: {
        if ("layout/cell_dalravel_personal_data_item_0".equals(tag)) {
          return new DalravelPhoneVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_personal_data_item is invalid. Received: " + tag);
      }
      // The photo error header (48) builds DalravelBinding2, and the registration data item (50)
      // builds DalravelBinding4. These two classes differ only by their suffix.
      case  LAYOUT_CELLPAYLATEPHOTOERRORHEADER: {
        if ("layout/cell_dalravel_photo_error_header_0".equals(tag)) {
          return new DalravelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_photo_error_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEPHOTOPASSPORTHINT: {
        if ("layout/cell_dalravel_photo_passport_hint_0".equals(tag)) {
          return new IntTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_photo_passport_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEREGISTRATIONDATAITEM: {
        if ("layout/cell_dalravel_registration_data_item_0".equals(tag)) {
          return new DalravelBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_registration_data_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index that has no case here: a value outside 1 to 50, or one in that
    // range whose case is absent. getDataBinder passes this null straight back to its caller.
    return null;
  }

  /**
   * Builds bindings for indexes 51 to 100, from cell_dalravel_residence_data_item to
   * item_checkout_flights_header_selected. The tag checks, the exception and the null fallback
   * follow the same rules as in getDataBinder0.
   */
  private final ViewDataBinding getDataBinder1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the first case here, although the constants just before it, up to 50, belong
      // to getDataBinder0. getDataBinder never sends 51 to getDataBinder0, so a case for it there
      // would never run.
      case  LAYOUT_CELLPAYLATERESIDENCEDATAITEM: {
        if ("layout/cell_dalravel_residence_data_item_0".equals(tag)) {
          return new DalravelResidenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_residence_data_item is invalid. Received: " + tag);
      }
      // residence_header (52) builds DalraVelSimpleHeaderBinding, while
      // cell_dalravel_simple_header (53), just below, builds DalravelAmountBinding. The class with
      // "SimpleHeader" in its name belongs to the residence header, not to the simple header.
      case  LAYOUT_CELLPAYLATERESIDENCEHEADER: {
        if ("layout/cell_dalravel_residence_header_0".equals(tag)) {
          return new DalraVelSimpleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_residence_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATESIMPLEHEADER: {
        if ("layout/cell_dalravel_simple_header_0".equals(tag)) {
          return new DalravelAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_simple_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPAYLATEWITHPASSPORT: {
        if ("layout/cell_dalravel_with_passport_0".equals(tag)) {
          return new DalravelButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dalravel_with_passport is invalid. Received: " + tag);
      }
      // The CheckoutTouristDocumentsBinding class with no suffix is built only here, for index 55.
      // Its numbered relatives belong to cell_booking layouts in getDataBinder0.
      case  LAYOUT_CELLTOURISTNOTES: {
        if ("layout/cell_tourist_notes_0".equals(tag)) {
          return new CheckoutTouristDocumentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_tourist_notes is invalid. Received: " + tag);
      }
      // cell_visa_model builds DestinationCityBinding. Other layouts build its numbered relatives
      // in getDataBinder2: item_destination_list_contry builds 4 and item_destination_list_hotel
      // builds 6. item_destination_list_city builds CityDestinationBinding instead.
      case  LAYOUT_CELLVISAMODEL: {
        if ("layout/cell_visa_model_0".equals(tag)) {
          return new DestinationCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_visa_model is invalid. Received: " + tag);
      }
      // The three compact-search layouts build unrelated classes. compose_compact_search builds
      // FragmentContainerBindingImpl. fragment_compact_search builds CompactSearchBinding2, a few
      // cases below. layout_compact_search_params builds CompactSearchParamsBinding in
      // getDataBinder3.
      case  LAYOUT_COMPOSECOMPACTSEARCH: {
        if ("layout/compose_compact_search_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_compact_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADULTSANDKIDS: {
        if ("layout/fragment_adults_and_kids_0".equals(tag)) {
          return new AdultsAndKidsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adults_and_kids is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSER: {
        if ("layout/fragment_browser_0".equals(tag)) {
          return new BrowserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
      }
      // fragment_checkout builds CheckoutBindingImpl2, while view_offer_rotten, in getDataBinder4,
      // builds CheckoutBindingImpl. Code that reaches for one class by name may be holding the
      // binding of the other layout.
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new CheckoutBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTBOOKING: {
        if ("layout/fragment_checkout_booking_0".equals(tag)) {
          return new TouristListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTHOTELPACKAGE: {
        if ("layout/fragment_checkout_hotel_package_0".equals(tag)) {
          return new CheckoutHotelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_hotel_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTSERVICES: {
        if ("layout/fragment_checkout_services_0".equals(tag)) {
          return new CheckoutServicesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLIENTPASSWORDEDIT: {
        if ("layout/fragment_client_password_edit_0".equals(tag)) {
          return new ClientPasswordEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_client_password_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLIENTPROFILEEDIT: {
        if ("layout/fragment_client_profile_edit_0".equals(tag)) {
          return new ClientProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_client_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPACTSEARCH: {
        if ("layout/fragment_compact_search_0".equals(tag)) {
          return new CompactSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_compact_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEEPLINKSHOST: {
        if ("layout/fragment_deep_links_host_0".equals(tag)) {
          return new PlaceholderLottieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deep_links_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPARTURECITYLIST: {
        if ("layout/fragment_departure_city_list_0".equals(tag)) {
          return new DepartureCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_departure_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESTINATIONPLACE: {
        if ("layout/fragment_destination_place_0".equals(tag)) {
          return new DestinationPlaceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destination_place is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new ComposePlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      // fragment_flight_dates builds ElroLiaBinding2, and item_checkout_flights_loading_skeleton
      // (102, in getDataBinder2) builds ElroLiaBinding3.
      case  LAYOUT_FRAGMENTFLIGHTDATES: {
        if ("layout/fragment_flight_dates_0".equals(tag)) {
          return new ElroLiaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flight_dates is invalid. Received: " + tag);
      }
      // fragment_gallery builds GalleryBinding2 and item_gallery (134) builds GalleryBinding.
      // GalleryCardBindingImpl belongs to item_checkout_tourists, not to either gallery layout.
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new GalleryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      // The HotelDetailsBinding family is spread across layouts. fragment_hotel_details builds
      // suffix 5. item_hotel_details_hotel builds 2 and item_hotel_details_lt_extra builds 3, both
      // in getDataBinder2.
      case  LAYOUT_FRAGMENTHOTELDETAILS: {
        if ("layout/fragment_hotel_details_0".equals(tag)) {
          return new HotelDetailsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTELEXPERIENCE: {
        if ("layout/fragment_hotel_experience_0".equals(tag)) {
          return new HotelExperienceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTELOFFERS: {
        if ("layout/fragment_hotel_offers_0".equals(tag)) {
          return new NorreNoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_offers is invalid. Received: " + tag);
      }
      // fragment_notifications builds ContainerBinding2, while view_survey, in getDataBinder4,
      // builds ContainerBinding.
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGTOURBUYSTORIES: {
        if ("layout/fragment_onboarding_tour_buy_stories_0".equals(tag)) {
          return new TourBuyStoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_tour_buy_stories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new OrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERFEED: {
        if ("layout/fragment_order_feed_0".equals(tag)) {
          // fragment_order_feed builds LandaTroBinding2. LandaTroBinding5 belongs to
          // cell_order_details_info.
          return new LandaTroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYLATE: {
        if ("layout/fragment_dalravel_0".equals(tag)) {
          return new DalravelScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dalravel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
        if ("layout/fragment_payment_methods_0".equals(tag)) {
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
      }
      // fragment_price_alert builds ComposeFragmentBinding, while fragment_explore, a few cases
      // above, builds ComposePlaceholderBindingImpl. The two Compose-named classes are not
      // interchangeable.
      case  LAYOUT_FRAGMENTPRICEALERT: {
        if ("layout/fragment_price_alert_0".equals(tag)) {
          return new ComposeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_alert is invalid. Received: " + tag);
      }
      // fragment_room_details builds RoomDescriptionBindingImpl, while item_checkout_hotel_room
      // (112, in getDataBinder2) builds RoomDescriptionBinding. The class names differ only by the
      // Impl suffix.
      case  LAYOUT_FRAGMENTROOMDETAILS: {
        if ("layout/fragment_room_details_0".equals(tag)) {
          return new RoomDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHOTEL: {
        if ("layout/fragment_search_hotel_0".equals(tag)) {
          return new SearchHotelEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTOUR: {
        if ("layout/fragment_search_tour_0".equals(tag)) {
          return new TourSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYDONE: {
        if ("layout/fragment_survey_done_0".equals(tag)) {
          return new CardMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_done is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURFEED: {
        if ("layout/fragment_tour_feed_0".equals(tag)) {
          return new MelroNixFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURFEEDFILTER: {
        if ("layout/fragment_tour_feed_filter_0".equals(tag)) {
          return new TorlaVelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_feed_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURFEEDMAP: {
        if ("layout/fragment_tour_feed_map_0".equals(tag)) {
          // fragment_tour_feed_map builds MelroNixBinding. fragment_tour_feed builds
          // MelroNixFragmentBinding. The two look alike but are not interchangeable.
          return new MelroNixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_feed_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWISHLISTFEED: {
        if ("layout/fragment_wish_list_feed_0".equals(tag)) {
          return new WishListFeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_list_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUTTON: {
        if ("layout/item_button_0".equals(tag)) {
          return new CardButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYER: {
        if ("layout/item_buyer_0".equals(tag)) {
          return new BuyerDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buyer is invalid. Received: " + tag);
      }
      // item_checkout_agreement builds CheckoutPaymentAgreementBinding2, and
      // cell_booking_client_bonuses_promo, in getDataBinder0, builds
      // CheckoutPaymentAgreementBinding4.
      case  LAYOUT_ITEMCHECKOUTAGREEMENT: {
        if ("layout/item_checkout_agreement_0".equals(tag)) {
          return new CheckoutPaymentAgreementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTBOOKINGCONTINUE: {
        if ("layout/item_checkout_booking_continue_0".equals(tag)) {
          return new CheckoutButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_booking_continue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTCANCELLATION: {
        if ("layout/item_checkout_cancellation_0".equals(tag)) {
          return new CancellationPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTDIVIDER: {
        if ("layout/item_checkout_divider_0".equals(tag)) {
          return new RootViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTERRORSECTION: {
        if ("layout/item_checkout_error_section_0".equals(tag)) {
          return new ErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_error_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTFLIGHTSHEADERALL: {
        if ("layout/item_checkout_flights_header_all_0".equals(tag)) {
          return new CheckoutFlightsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_flights_header_all is invalid. Received: " + tag);
      }
      // The low-cost flights header builds SingleTextBinding3, and item_filtered_tours_header
      // builds SingleTextBinding. LowCostHeaderBinding is built for item_checkout_hotel_includes,
      // in getDataBinder2, not for this layout.
      case  LAYOUT_ITEMCHECKOUTFLIGHTSHEADERLOWCOST: {
        if ("layout/item_checkout_flights_header_low_cost_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_flights_header_low_cost is invalid. Received: " + tag);
      }
      // Index 100, the last case of this helper. The "selected" flights header builds
      // MelroNixTitleBinding, which has no connection by name to the MelroNix classes built for
      // the tour feed fragments.
      case  LAYOUT_ITEMCHECKOUTFLIGHTSHEADERSELECTED: {
        if ("layout/item_checkout_flights_header_selected_0".equals(tag)) {
          return new MelroNixTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_flights_header_selected is invalid. Received: " + tag);
      }
    }
    // Returned for any index from 51 to 100 that has no case above, and for indexes routed here by
    // mistake. getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Builds bindings for indexes 101 to 150, from item_checkout_flights_loading_progress to
   * item_hotel_details_short_info. Each case follows the same rules as the other helpers: an exact
   * tag match, otherwise IllegalArgumentException, and null for an index with no case.
   */
  private final ViewDataBinding getDataBinder2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101, the first case in this helper, because (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMCHECKOUTFLIGHTSLOADINGPROGRESS: {
        if ("layout/item_checkout_flights_loading_progress_0".equals(tag)) {
          return new FlightsProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_flights_loading_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTFLIGHTSLOADINGSKELETON: {
        if ("layout/item_checkout_flights_loading_skeleton_0".equals(tag)) {
          return new ElroLiaBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_flights_loading_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTFLIGHTSPAIR: {
        if ("layout/item_checkout_flights_pair_0".equals(tag)) {
          return new FlightsPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_flights_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTGROUPBUYER: {
        if ("layout/item_checkout_group_buyer_0".equals(tag)) {
          return new CheckoutBuyerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_group_buyer is invalid. Received: " + tag);
      }
      // item_checkout_group_tourists builds RecyclerViewBinding, while item_checkout_upsales (123)
      // builds RecyclerViewBinding2. The two layouts are distinguished only by the class suffix.
      case  LAYOUT_ITEMCHECKOUTGROUPTOURISTS: {
        if ("layout/item_checkout_group_tourists_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_group_tourists is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHEADER: {
        if ("layout/item_checkout_header_0".equals(tag)) {
          return new TextOnlyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHOTEL: {
        if ("layout/item_checkout_hotel_0".equals(tag)) {
          return new CardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel is invalid. Received: " + tag);
      }
      // include_off (108) builds CheckoutItemBinding and include_on (109) builds
      // CheckoutItemBindingImpl. The on and off variants are separate layouts with separate
      // binding classes.
      case  LAYOUT_ITEMCHECKOUTHOTELINCLUDEOFF: {
        if ("layout/item_checkout_hotel_include_off_0".equals(tag)) {
          return new CheckoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_include_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHOTELINCLUDEON: {
        if ("layout/item_checkout_hotel_include_on_0".equals(tag)) {
          return new CheckoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_include_on is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHOTELINCLUDES: {
        if ("layout/item_checkout_hotel_includes_0".equals(tag)) {
          return new LowCostHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_includes is invalid. Received: " + tag);
      }
      // The onboarding tour-buy items build three separate classes. This checkout-hotel variant
      // builds suffix 4. item_hotel_details_onboarding_tour_buy builds 3, further down this
      // helper. item_tour_feed_onboarding_tour_buy, in getDataBinder3, builds the class with no
      // suffix.
      case  LAYOUT_ITEMCHECKOUTHOTELONBOARDINGTOURBUY: {
        if ("layout/item_checkout_hotel_onboarding_tour_buy_0".equals(tag)) {
          return new OnboardingTourBuyItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_onboarding_tour_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHOTELROOM: {
        if ("layout/item_checkout_hotel_room_0".equals(tag)) {
          return new RoomDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHOTELTESTIMONIALS: {
        if ("layout/item_checkout_hotel_testimonials_0".equals(tag)) {
          return new CheckoutTestimonialsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_testimonials is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTHOTELTOTAL: {
        if ("layout/item_checkout_hotel_total_0".equals(tag)) {
          return new CheckoutGuaranteeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_hotel_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTORDERWISH: {
        if ("layout/item_checkout_order_wish_0".equals(tag)) {
          return new CheckoutOrderWishBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_order_wish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTPACKAGEARCHIVED: {
        if ("layout/item_checkout_package_archived_0".equals(tag)) {
          return new CheckoutPackageArchivedAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_package_archived is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTSHOWMOREFLIGHTS: {
        if ("layout/item_checkout_show_more_flights_0".equals(tag)) {
          return new ButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_show_more_flights is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTTOTALDETAILS: {
        if ("layout/item_checkout_total_details_0".equals(tag)) {
          return new CheckoutTotalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_total_details is invalid. Received: " + tag);
      }
      // The total-section cell (119) builds TitleSubtitleItemBinding, and the header (120) builds
      // TotalPriceBinding. item_total_section_cell, which has no checkout prefix, builds
      // OrderDetailsBinding in getDataBinder3.
      case  LAYOUT_ITEMCHECKOUTTOTALSECTIONCELL: {
        if ("layout/item_checkout_total_section_cell_0".equals(tag)) {
          return new TitleSubtitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_total_section_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTTOTALSECTIONHEADER: {
        if ("layout/item_checkout_total_section_header_0".equals(tag)) {
          return new TotalPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_total_section_header is invalid. Received: " + tag);
      }
      // item_checkout_tourist_error_note builds NoteSimpleBinding, while
      // item_hotel_package_notice, in getDataBinder3, builds NoteSimpleBinding3.
      case  LAYOUT_ITEMCHECKOUTTOURISTERRORNOTE: {
        if ("layout/item_checkout_tourist_error_note_0".equals(tag)) {
          return new NoteSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_tourist_error_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTTOURISTS: {
        if ("layout/item_checkout_tourists_0".equals(tag)) {
          return new GalleryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_tourists is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTUPSALES: {
        if ("layout/item_checkout_upsales_0".equals(tag)) {
          return new RecyclerViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_upsales is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTUPSALESOTHER: {
        if ("layout/item_checkout_upsales_other_0".equals(tag)) {
          return new OtherUpsalesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_upsales_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTUPSALESTRANSFER: {
        if ("layout/item_checkout_upsales_transfer_0".equals(tag)) {
          return new TransferUpsalesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_upsales_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTVISA: {
        if ("layout/item_checkout_visa_0".equals(tag)) {
          return new CheckoutOptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_visa is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDESTINATIONLISTCITY: {
        if ("layout/item_destination_list_city_0".equals(tag)) {
          return new CityDestinationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_destination_list_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDESTINATIONLISTCONTRY: {
        if ("layout/item_destination_list_contry_0".equals(tag)) {
          return new DestinationCityBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_destination_list_contry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDESTINATIONLISTHOTEL: {
        if ("layout/item_destination_list_hotel_0".equals(tag)) {
          return new DestinationCityBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_destination_list_hotel is invalid. Received: " + tag);
      }
      // This layout builds OrderCardBinding, even though the other three destination-list layouts
      // build destination or city classes. Look here, not by name, when tracing it.
      case  LAYOUT_ITEMDESTINATIONLISTTOPCONTRY: {
        if ("layout/item_destination_list_top_contry_0".equals(tag)) {
          return new OrderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_destination_list_top_contry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXTRARENAISSANCE: {
        if ("layout/item_extra_renaissance_0".equals(tag)) {
          return new CheckableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extra_renaissance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTEREDTOURSHEADER: {
        if ("layout/item_filtered_tours_header_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtered_tours_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREECANCEL: {
        if ("layout/item_free_cancel_0".equals(tag)) {
          return new FreeCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERY: {
        if ("layout/item_gallery_0".equals(tag)) {
          return new GalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
      }
      // item_gallery_image builds ImageUrlBindingImpl, while item_hotel_details_images_image (146)
      // builds ImageOverlayBinding. The two image cells do not share a binding class.
      case  LAYOUT_ITEMGALLERYIMAGE: {
        if ("layout/item_gallery_image_0".equals(tag)) {
          return new ImageUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSCANCELLATION: {
        if ("layout/item_hotel_details_cancellation_0".equals(tag)) {
          return new CancellationPolicyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSEXPERIENCE: {
        if ("layout/item_hotel_details_experience_0".equals(tag)) {
          return new PackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSEXPERIENCEINFO: {
        if ("layout/item_hotel_details_experience_info_0".equals(tag)) {
          return new RichTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_experience_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSEXPERIENCES: {
        if ("layout/item_hotel_details_experiences_0".equals(tag)) {
          return new ListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_experiences is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSEXTRAS: {
        if ("layout/item_hotel_details_extras_0".equals(tag)) {
          return new FeedLabelsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_extras is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSFACILITIES: {
        if ("layout/item_hotel_details_facilities_0".equals(tag)) {
          return new HotelFacilitiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_facilities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSFACTS: {
        if ("layout/item_hotel_details_facts_0".equals(tag)) {
          return new HotelFactsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_facts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSFULLINFO: {
        if ("layout/item_hotel_details_full_info_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_full_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSHOTEL: {
        if ("layout/item_hotel_details_hotel_0".equals(tag)) {
          return new HotelDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSIMAGES: {
        if ("layout/item_hotel_details_images_0".equals(tag)) {
          return new HotelImagesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSIMAGESIMAGE: {
        if ("layout/item_hotel_details_images_image_0".equals(tag)) {
          return new ImageOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_images_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSLTEXTRA: {
        if ("layout/item_hotel_details_lt_extra_0".equals(tag)) {
          return new HotelDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_lt_extra is invalid. Received: " + tag);
      }
      // lt_extras (148) builds InsuranceBinding, while lt_extra (147), just above, builds
      // HotelDetailsBinding3. The singular and plural layouts differ by only one letter, but their
      // classes are unrelated.
      case  LAYOUT_ITEMHOTELDETAILSLTEXTRAS: {
        if ("layout/item_hotel_details_lt_extras_0".equals(tag)) {
          return new InsuranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_lt_extras is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSONBOARDINGTOURBUY: {
        if ("layout/item_hotel_details_onboarding_tour_buy_0".equals(tag)) {
          return new OnboardingTourBuyItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_onboarding_tour_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELDETAILSSHORTINFO: {
        if ("layout/item_hotel_details_short_info_0".equals(tag)) {
          return new FadeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_details_short_info is invalid. Received: " + tag);
      }
    }
    // Returned for any index from 101 to 150 that has no case above. getDataBinder hands this null
    // back to its caller as it is.
    return null;
  }

  /**
   * Builds bindings for indexes 151 to 200, from item_hotel_infrastructure_info_empty to
   * view_favorite. Both VIEW layouts below 201 are cased here, the rest of that group in
   * getDataBinder4.
   */
  private final ViewDataBinding getDataBinder3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 151, the first case in this helper, because (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMHOTELINFRASTRUCTUREINFOEMPTY: {
        if ("layout/item_hotel_infrastructure_info_empty_0".equals(tag)) {
          return new HotelInfrastructureInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_infrastructure_info_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELPACKAGEDESTINATION: {
        if ("layout/item_hotel_package_destination_0".equals(tag)) {
          return new HotelPackageDestinationItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_package_destination is invalid. Received: " + tag);
      }
      // item_hotel_package_extra builds VisaInfoBinding. The visa layouts themselves build other
      // classes: item_checkout_visa builds CheckoutOptionBinding2 and cell_booking_visa builds
      // CheckoutTouristDocumentsBinding9.
      case  LAYOUT_ITEMHOTELPACKAGEEXTRA: {
        if ("layout/item_hotel_package_extra_0".equals(tag)) {
          return new VisaInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_package_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELPACKAGELOADER: {
        if ("layout/item_hotel_package_loader_0".equals(tag)) {
          return new LoadingOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_package_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELPACKAGENOTICE: {
        if ("layout/item_hotel_package_notice_0".equals(tag)) {
          return new NoteSimpleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_package_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELPACKAGEOTHERS: {
        if ("layout/item_hotel_package_others_0".equals(tag)) {
          return new OrderDetailsBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_package_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELSEARCHTYPE: {
        if ("layout/item_hotel_search_type_0".equals(tag)) {
          return new HotelSearchTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_search_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTELTESTIMONIAL: {
        if ("layout/item_hotel_testimonial_0".equals(tag)) {
          return new HotelTestimonialsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_testimonial is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTROPOLICY: {
        if ("layout/item_intro_policy_0".equals(tag)) {
          return new IntroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intro_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGAVAILABILITY: {
        if ("layout/item_onboarding_availability_0".equals(tag)) {
          return new ItemOnboardingAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSEDITINGBUTTON: {
        if ("layout/item_order_details_editing_button_0".equals(tag)) {
          return new OrderEditingButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_editing_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATEAPPROVED: {
        if ("layout/item_dalravel_approved_0".equals(tag)) {
          return new DalravelApprovedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATEDECLINEORCANCEL: {
        if ("layout/item_dalravel_decline_or_cancel_0".equals(tag)) {
          return new DalraVelDeclineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_decline_or_cancel is invalid. Received: " + tag);
      }
      // Indexes 164 and 165 build DalraVelOrderBinding and DalraVelContainerBinding. A change
      // meant for the item_dalravel_item layout belongs in the class constructed on the next line.
      case  LAYOUT_ITEMPAYLATEITEM: {
        if ("layout/item_dalravel_item_0".equals(tag)) {
          return new DalraVelOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATEITEMCARD: {
        if ("layout/item_dalravel_item_card_0".equals(tag)) {
          return new DalraVelContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATELINKS: {
        if ("layout/item_dalravel_links_0".equals(tag)) {
          return new LinksHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATEPHONEVERIFIER: {
        if ("layout/item_dalravel_phone_verifier_0".equals(tag)) {
          return new PhoneVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_phone_verifier is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATEPKGOUTDATED: {
        if ("layout/item_dalravel_pkg_outdated_0".equals(tag)) {
          return new DalravelOutdatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_pkg_outdated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATESIGNED: {
        if ("layout/item_dalravel_signed_0".equals(tag)) {
          return new DalraVelSignedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_signed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYLATEWAITING: {
        if ("layout/item_dalravel_waiting_0".equals(tag)) {
          return new DalraVelWaitingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dalravel_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGIONRESTTYPE: {
        if ("layout/item_region_rest_type_0".equals(tag)) {
          return new RegionFilterButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_rest_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGIONRESTTYPES: {
        if ("layout/item_region_rest_types_0".equals(tag)) {
          return new FilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_rest_types is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMILARPACKAGERESULTMULTIPOSITION: {
        if ("layout/item_similar_package_result_multi_position_0".equals(tag)) {
          return new SimilarPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_package_result_multi_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLTIPCLIENTTOURISTS: {
        if ("layout/item_tooltip_client_tourists_0".equals(tag)) {
          return new CheckoutActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tooltip_client_tourists is invalid. Received: " + tag);
      }
      // The tooltip layouts build separate classes. item_tooltip_order_details builds
      // TooltipBindingImpl. In getDataBinder4, view_tooltip_order_details builds
      // TooltipOrderDetailsBinding2, view_tooltip_guarantee builds TooltipBindingImpl2,
      // view_tooltip builds TooltipBinding6 and view_tooltip_visa builds TooltipBinding4.
      case  LAYOUT_ITEMTOOLTIPORDERDETAILS: {
        if ("layout/item_tooltip_order_details_0".equals(tag)) {
          return new TooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tooltip_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOTALSECTIONCELL: {
        if ("layout/item_total_section_cell_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_total_section_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDADFOX: {
        if ("layout/item_tour_feed_ad_fox_0".equals(tag)) {
          return new AdFoxBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_ad_fox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERBUDGET: {
        if ("layout/item_tour_feed_filter_budget_0".equals(tag)) {
          return new FilterEditTextsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_budget is invalid. Received: " + tag);
      }
      // The tour-feed filter items build one class each. Stars builds FilterItemBinding, checkbox
      // builds FilterItemBinding3 and radiobutton builds FilterItemBinding4. The wifi item builds
      // FilterOptionsBinding. recent_filters and screen_recent build FilterRecentBinding and
      // FilterRecentBinding2.
      case  LAYOUT_ITEMTOURFEEDFILTERCHECKBOX: {
        if ("layout/item_tour_feed_filter_checkbox_0".equals(tag)) {
          return new FilterItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERINSTANTCONFIRM: {
        if ("layout/item_tour_feed_filter_instant_confirm_0".equals(tag)) {
          return new DeliveryOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_instant_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERRADIOBUTTON: {
        if ("layout/item_tour_feed_filter_radiobutton_0".equals(tag)) {
          return new FilterItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_radiobutton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERSCREENRECENT: {
        if ("layout/item_tour_feed_filter_screen_recent_0".equals(tag)) {
          return new FilterRecentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_screen_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERSEARCHHOTEL: {
        if ("layout/item_tour_feed_filter_search_hotel_0".equals(tag)) {
          return new EmptyLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_search_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERSTARS: {
        if ("layout/item_tour_feed_filter_stars_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_stars is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDFILTERWIFI: {
        if ("layout/item_tour_feed_filter_wifi_0".equals(tag)) {
          return new FilterOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_filter_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDONBOARDINGTOURBUY: {
        if ("layout/item_tour_feed_onboarding_tour_buy_0".equals(tag)) {
          return new OnboardingTourBuyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_onboarding_tour_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDRECENTFILTERS: {
        if ("layout/item_tour_feed_recent_filters_0".equals(tag)) {
          return new FilterRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_recent_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOURFEEDTOUR: {
        if ("layout/item_tour_feed_tour_0".equals(tag)) {
          return new TourCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tour_feed_tour is invalid. Received: " + tag);
      }
      // The wish-list layouts build WishlistItemBinding for the hotel, suffix 3 for the package
      // and suffix 4 for the search item. fragment_wish_list_feed builds WishListFeedBinding2 and
      // view_wish_list_feed_empty builds WishListEmptyBinding, both with a capital L.
      case  LAYOUT_ITEMWISHLISTHOTEL: {
        if ("layout/item_wish_list_hotel_0".equals(tag)) {
          return new WishlistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list_hotel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHLISTPACKAGE: {
        if ("layout/item_wish_list_package_0".equals(tag)) {
          return new WishlistItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHLISTSEARCH: {
        if ("layout/item_wish_list_search_0".equals(tag)) {
          return new WishlistItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_list_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPACTSEARCHPARAMS: {
        if ("layout/layout_compact_search_params_0".equals(tag)) {
          return new CompactSearchParamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_compact_search_params is invalid. Received: " + tag);
      }
      // layout_loading builds ClickableTextBindingImpl, while item_hotel_package_loader (154)
      // builds LoadingOverlayBinding. The class named for loading belongs to the package loader
      // layout.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new ClickableTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYLATEPHOTO: {
        if ("layout/layout_dalravel_photo_0".equals(tag)) {
          // layout_dalravel_photo builds DalravelItemBinding (lower-case l). DalraVelItemBinding2
          // belongs to item_dalravel_item.
          return new DalravelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dalravel_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYLATEAUTOCOMPLETEFIELD: {
        if ("layout/dalravel_autocomplete_field_0".equals(tag)) {
          return new DalravelAutocompleteFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dalravel_autocomplete_field is invalid. Received: " + tag);
      }
      // The dropdown field builds DalraVelFieldBinding, and the plain text field, just below,
      // builds EditTextFieldBinding. The autocomplete field builds
      // DalravelAutocompleteFieldBinding, above.
      case  LAYOUT_PAYLATEDROPDOWNFIELD: {
        if ("layout/dalravel_dropdown_field_0".equals(tag)) {
          return new DalraVelFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dalravel_dropdown_field is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYLATETEXTFIELD: {
        if ("layout/dalravel_text_field_0".equals(tag)) {
          return new EditTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dalravel_text_field is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYLATETEXTFIELDMASKED: {
        if ("layout/dalravel_text_field_masked_0".equals(tag)) {
          return new DalravelMaskedFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dalravel_text_field_masked is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAUTHRESULT: {
        if ("layout/view_auth_result_0".equals(tag)) {
          return new AuthResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auth_result is invalid. Received: " + tag);
      }
      // Index 200, the last case of this helper. view_favorite is cased here and not with the
      // other view_* layouts because 199 / 50 = 3.
      case  LAYOUT_VIEWFAVORITE: {
        if ("layout/view_favorite_0".equals(tag)) {
          return new ToggleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_favorite is invalid. Received: " + tag);
      }
    }
    // Returned for any index from 151 to 200 that has no case above. getDataBinder passes it back
    // unchanged.
    return null;
  }

  /**
   * Covers only indexes 201 to 211, eleven cases. 211 layouts fill four blocks of 50 and leave 11
   * for this one. New layouts numbered 212 to 250 would also be routed here.
   */
  private final ViewDataBinding getDataBinder4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 201, the first case in this helper, because (201 - 1) / 50 = 4.
      case  LAYOUT_VIEWOFFERROTTEN: {
        if ("layout/view_offer_rotten_0".equals(tag)) {
          return new CheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_offer_rotten is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIMILARPACKAGE: {
        if ("layout/view_similar_package_0".equals(tag)) {
          return new SimilarPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_similar_package is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSURVEY: {
        if ("layout/view_survey_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBARCHECKOUT: {
        if ("layout/view_toolbar_checkout_0".equals(tag)) {
          return new BookingBreadCrumbsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLTIP: {
        if ("layout/view_tooltip_0".equals(tag)) {
          return new TooltipBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLTIPGUARANTEE: {
        if ("layout/view_tooltip_guarantee_0".equals(tag)) {
          return new TooltipBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip_guarantee is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLTIPORDERDETAILS: {
        if ("layout/view_tooltip_order_details_0".equals(tag)) {
          return new TooltipOrderDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLTIPPICKTOURIST: {
        if ("layout/view_tooltip_pick_tourist_0".equals(tag)) {
          return new ViewTooltipPickTouristBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip_pick_tourist is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLTIPRENAISSANCE: {
        if ("layout/view_tooltip_renaissance_0".equals(tag)) {
          return new TooltipBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip_renaissance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLTIPVISA: {
        if ("layout/view_tooltip_visa_0".equals(tag)) {
          return new TooltipBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip_visa is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWISHLISTFEEDEMPTY: {
        if ("layout/view_wish_list_feed_empty_0".equals(tag)) {
          return new WishListEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wish_list_feed_empty is invalid. Received: " + tag);
      }
    }
    // Returned for any index from 201 to 250 that has no case above, which today is every index
    // above 211.
    return null;
  }

  /**
   * Entry point for layouts with a single root view. It converts the layout id to the dense index,
   * requires a non-null tag on the root view for any layout this mapper knows, then routes to the
   * helper for that index's block. When the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, it
   * returns null without reading the tag, so ids this mapper does not hold pass through untouched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it does not hold, and the test below treats 0 as "not
    // ours". Negative values never occur, because every put uses a constant from 1 to 211.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is typed Object. A non-String tag passes the null check here but then fails equals
      // in the helper, ending in IllegalArgumentException rather than in this RuntimeException.
      final Object tag = view.getTag();
      if (tag == null) {
        // A missing tag throws a plain RuntimeException here, while a tag that is present but
        // wrong throws IllegalArgumentException in a helper. A caller that catches only
        // IllegalArgumentException will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per helper method.
      switch ((localizedLayoutId - 1) / 50) {
        // For example, index 57 (compose_compact_search) gives (57 - 1) / 50 = 1 and goes to
        // getDataBinder1. Index 50 gives 49 / 50 = 0 and stays in getDataBinder0, and 211 gives
        // 210 / 50 = 4. Integer division truncates, so the boundaries fall after 50, 100, 150 and
        // 200.
        case 0: {
          return getDataBinder0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return getDataBinder1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return getDataBinder2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return getDataBinder3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // The highest block that can be reached, since 211 is the largest index and (211 - 1) /
          // 50 = 4. An index of 251 or more would match no case here and fall through to the null
          // below.
          return getDataBinder4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned both for layout ids this mapper does not hold and for an index whose block has no
    // case in this switch.
    return null;
  }

  /**
   * Handles layouts passed as several root views. For a known layout it checks only that the first
   * view has a tag, and throws if that tag is null. No branch builds a binding, so every call that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root's tag is read. The other views in the array are not inspected, and
      // neither is the text of the tag itself.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for a known layout whose first view has a tag, so this overload never returns a
    // binding.
    return null;
  }

  /**
   * The reverse of the table lookup in getDataBinder: it maps a root view's tag string to its
   * layout id. It returns 0 for null and for any tag not in sKeys, for example
   * "layout/item_button_1", or "item_button_0" without the "layout/" prefix, because sKeys holds
   * only the exact "layout/<name>_0" strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first, so a null tag returns 0 without touching InnerLayoutIdLookup. Its
    // static initializer is not run for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The 211
    // puts therefore happen on the first getLayoutId call with a non-null tag, not when this
    // mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly. That matches the 0 that INTERNAL_LAYOUT_ID_LOOKUP gives for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** Reverse lookup from a BR id to its property name; null for an id BR does not name. */
  @Override
  public String convertBrIdToString(int localId) {
    // Each call repeats the reflective scan over every public field of BR. Nothing is cached, so
    // the cost grows with the number of fields on every call. getFields returns fields in no fixed
    // order, so if two fields held the same value, which name came back would not be predictable.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) is the reflective form of reading a static int value. The field's name is
        // returned as soon as its value equals localId, so later fields are not read.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure on any one field ends the whole search at once with null. The
        // remaining fields are not tried, so a match after that field is never found.
        return null;
      }
    }
    // Reached when the loop finishes without a match, which is the result for any localId that no
    // scanned field holds.
    return null;
  }

  /**
   * Builds a new one-element list on every call, so a caller can change the list without affecting
   * later calls. The capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call also creates a new instance of the androidx baseAdapters mapper. No instance is
    // kept or shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class so that sKeys is built only when first used. Java initializes a static
   * nested class when one of its members is first accessed, not when the outer class loads.
   * getLayoutId is the only reader, so code that never converts a tag never pays for these puts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helpers compare against. Values are R.layout values, the
     * same numbers used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag taken through getLayoutId and
     * then getDataBinder therefore reaches the case of the same layout, as long as both tables
     * hold it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(211);

    static {
      // The 211 puts mirror the static block of the outer class, in the same order. A layout added
      // to one table but not the other gets 0 from getLayoutId, or null from getDataBinder, even
      // though the rest of its path exists.
      sKeys.put("layout/activity_fragment_placeholder_navigation_0", R.layout.activity_fragment_placeholder_navigation);
      sKeys.put("layout/adfox_native_banner_0", R.layout.adfox_native_banner);
      sKeys.put("layout/cell_booking_client_bonuses_apply_0", R.layout.cell_booking_client_bonuses_apply);
      sKeys.put("layout/cell_booking_client_bonuses_cashback_0", R.layout.cell_booking_client_bonuses_cashback);
      sKeys.put("layout/cell_booking_client_bonuses_header_0", R.layout.cell_booking_client_bonuses_header);
      sKeys.put("layout/cell_booking_client_bonuses_promo_0", R.layout.cell_booking_client_bonuses_promo);
      sKeys.put("layout/cell_booking_client_bonuses_virgin_0", R.layout.cell_booking_client_bonuses_virgin);
      sKeys.put("layout/cell_booking_doc_header_filled_0", R.layout.cell_booking_doc_header_filled);
      sKeys.put("layout/cell_booking_doc_header_not_filled_0", R.layout.cell_booking_doc_header_not_filled);
      sKeys.put("layout/cell_booking_doc_passport_0", R.layout.cell_booking_doc_passport);
      sKeys.put("layout/cell_booking_document_0", R.layout.cell_booking_document);
      sKeys.put("layout/cell_booking_payment_0", R.layout.cell_booking_payment);
      sKeys.put("layout/cell_booking_payment_card_0", R.layout.cell_booking_payment_card);
      sKeys.put("layout/cell_booking_payment_cash_0", R.layout.cell_booking_payment_cash);
      sKeys.put("layout/cell_booking_payment_custom_0", R.layout.cell_booking_payment_custom);
      sKeys.put("layout/cell_booking_payment_google_0", R.layout.cell_booking_payment_google);
      sKeys.put("layout/cell_booking_payment_later_0", R.layout.cell_booking_payment_later);
      sKeys.put("layout/cell_booking_payment_mir_cashback_0", R.layout.cell_booking_payment_mir_cashback);
      sKeys.put("layout/cell_booking_payment_dalravel_0", R.layout.cell_booking_payment_dalravel);
      // The _120 and _30 tags are separate keys. HashMap matches whole strings, so
      // "layout/cell_booking_payment_dalravel_0" never matches either of them.
      sKeys.put("layout/cell_booking_payment_dalravel_120_0", R.layout.cell_booking_payment_dalravel_120);
      sKeys.put("layout/cell_booking_payment_dalravel_30_0", R.layout.cell_booking_payment_dalravel_30);
      sKeys.put("layout/cell_booking_payment_prepayment_0", R.layout.cell_booking_payment_prepayment);
      sKeys.put("layout/cell_booking_refund_0", R.layout.cell_booking_refund);
      sKeys.put("layout/cell_booking_tourist_header_0", R.layout.cell_booking_tourist_header);
      sKeys.put("layout/cell_booking_visa_0", R.layout.cell_booking_visa);
      sKeys.put("layout/cell_client_profile_info_0", R.layout.cell_client_profile_info);
      sKeys.put("layout/cell_client_profile_order_0", R.layout.cell_client_profile_order);
      sKeys.put("layout/cell_client_profile_order_header_0", R.layout.cell_client_profile_order_header);
      sKeys.put("layout/cell_client_profile_order_payment_0", R.layout.cell_client_profile_order_payment);
      sKeys.put("layout/cell_closed_model_0", R.layout.cell_closed_model);
      sKeys.put("layout/cell_departure_city_list_0", R.layout.cell_departure_city_list);
      sKeys.put("layout/cell_hotel_package_flight_0", R.layout.cell_hotel_package_flight);
      sKeys.put("layout/cell_order_details_client_info_0", R.layout.cell_order_details_client_info);
      sKeys.put("layout/cell_order_details_flights_0", R.layout.cell_order_details_flights);
      sKeys.put("layout/cell_order_details_hotel_0", R.layout.cell_order_details_hotel);
      sKeys.put("layout/cell_order_details_info_0", R.layout.cell_order_details_info);
      sKeys.put("layout/cell_order_details_tourist_0", R.layout.cell_order_details_tourist);
      sKeys.put("layout/cell_dalravel_additional_phone_item_0", R.layout.cell_dalravel_additional_phone_item);
      sKeys.put("layout/cell_dalravel_additional_photo_0", R.layout.cell_dalravel_additional_photo);
      sKeys.put("layout/cell_dalravel_address_data_item_0", R.layout.cell_dalravel_address_data_item);
      sKeys.put("layout/cell_dalravel_agreement_item_0", R.layout.cell_dalravel_agreement_item);
      sKeys.put("layout/cell_dalravel_employment_item_0", R.layout.cell_dalravel_employment_item);
      sKeys.put("layout/cell_dalravel_income_item_0", R.layout.cell_dalravel_income_item);
      sKeys.put("layout/cell_dalravel_page_header_0", R.layout.cell_dalravel_page_header);
      sKeys.put("layout/cell_dalravel_passport_data_item_0", R.layout.cell_dalravel_passport_data_item);
      sKeys.put("layout/cell_dalravel_passport_photo_0", R.layout.cell_dalravel_passport_photo);
      sKeys.put("layout/cell_dalravel_personal_data_item_0", R.layout.cell_dalravel_personal_data_item);
      sKeys.put("layout/cell_dalravel_photo_error_header_0", R.layout.cell_dalravel_photo_error_header);
      sKeys.put("layout/cell_dalravel_photo_passport_hint_0", R.layout.cell_dalravel_photo_passport_hint);
      sKeys.put("layout/cell_dalravel_registration_data_item_0", R.layout.cell_dalravel_registration_data_item);
      sKeys.put("layout/cell_dalravel_residence_data_item_0", R.layout.cell_dalravel_residence_data_item);
      sKeys.put("layout/cell_dalravel_residence_header_0", R.layout.cell_dalravel_residence_header);
      sKeys.put("layout/cell_dalravel_simple_header_0", R.layout.cell_dalravel_simple_header);
      sKeys.put("layout/cell_dalravel_with_passport_0", R.layout.cell_dalravel_with_passport);
      sKeys.put("layout/cell_tourist_notes_0", R.layout.cell_tourist_notes);
      sKeys.put("layout/cell_visa_model_0", R.layout.cell_visa_model);
      sKeys.put("layout/compose_compact_search_0", R.layout.compose_compact_search);
      sKeys.put("layout/fragment_adults_and_kids_0", R.layout.fragment_adults_and_kids);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_checkout_booking_0", R.layout.fragment_checkout_booking);
      sKeys.put("layout/fragment_checkout_hotel_package_0", R.layout.fragment_checkout_hotel_package);
      sKeys.put("layout/fragment_checkout_services_0", R.layout.fragment_checkout_services);
      sKeys.put("layout/fragment_client_password_edit_0", R.layout.fragment_client_password_edit);
      sKeys.put("layout/fragment_client_profile_edit_0", R.layout.fragment_client_profile_edit);
      sKeys.put("layout/fragment_compact_search_0", R.layout.fragment_compact_search);
      sKeys.put("layout/fragment_deep_links_host_0", R.layout.fragment_deep_links_host);
      sKeys.put("layout/fragment_departure_city_list_0", R.layout.fragment_departure_city_list);
      sKeys.put("layout/fragment_destination_place_0", R.layout.fragment_destination_place);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_flight_dates_0", R.layout.fragment_flight_dates);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_hotel_details_0", R.layout.fragment_hotel_details);
      sKeys.put("layout/fragment_hotel_experience_0", R.layout.fragment_hotel_experience);
      sKeys.put("layout/fragment_hotel_offers_0", R.layout.fragment_hotel_offers);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_onboarding_tour_buy_stories_0", R.layout.fragment_onboarding_tour_buy_stories);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_feed_0", R.layout.fragment_order_feed);
      sKeys.put("layout/fragment_dalravel_0", R.layout.fragment_dalravel);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_price_alert_0", R.layout.fragment_price_alert);
      sKeys.put("layout/fragment_room_details_0", R.layout.fragment_room_details);
      sKeys.put("layout/fragment_search_hotel_0", R.layout.fragment_search_hotel);
      sKeys.put("layout/fragment_search_tour_0", R.layout.fragment_search_tour);
      sKeys.put("layout/fragment_survey_done_0", R.layout.fragment_survey_done);
      sKeys.put("layout/fragment_tour_feed_0", R.layout.fragment_tour_feed);
      sKeys.put("layout/fragment_tour_feed_filter_0", R.layout.fragment_tour_feed_filter);
      sKeys.put("layout/fragment_tour_feed_map_0", R.layout.fragment_tour_feed_map);
      sKeys.put("layout/fragment_wish_list_feed_0", R.layout.fragment_wish_list_feed);
      sKeys.put("layout/item_button_0", R.layout.item_button);
      sKeys.put("layout/item_buyer_0", R.layout.item_buyer);
      sKeys.put("layout/item_checkout_agreement_0", R.layout.item_checkout_agreement);
      sKeys.put("layout/item_checkout_booking_continue_0", R.layout.item_checkout_booking_continue);
      sKeys.put("layout/item_checkout_cancellation_0", R.layout.item_checkout_cancellation);
      sKeys.put("layout/item_checkout_divider_0", R.layout.item_checkout_divider);
      sKeys.put("layout/item_checkout_error_section_0", R.layout.item_checkout_error_section);
      sKeys.put("layout/item_checkout_flights_header_all_0", R.layout.item_checkout_flights_header_all);
      sKeys.put("layout/item_checkout_flights_header_low_cost_0", R.layout.item_checkout_flights_header_low_cost);
      sKeys.put("layout/item_checkout_flights_header_selected_0", R.layout.item_checkout_flights_header_selected);
      sKeys.put("layout/item_checkout_flights_loading_progress_0", R.layout.item_checkout_flights_loading_progress);
      sKeys.put("layout/item_checkout_flights_loading_skeleton_0", R.layout.item_checkout_flights_loading_skeleton);
      sKeys.put("layout/item_checkout_flights_pair_0", R.layout.item_checkout_flights_pair);
      sKeys.put("layout/item_checkout_group_buyer_0", R.layout.item_checkout_group_buyer);
      sKeys.put("layout/item_checkout_group_tourists_0", R.layout.item_checkout_group_tourists);
      sKeys.put("layout/item_checkout_header_0", R.layout.item_checkout_header);
      sKeys.put("layout/item_checkout_hotel_0", R.layout.item_checkout_hotel);
      sKeys.put("layout/item_checkout_hotel_include_off_0", R.layout.item_checkout_hotel_include_off);
      sKeys.put("layout/item_checkout_hotel_include_on_0", R.layout.item_checkout_hotel_include_on);
      sKeys.put("layout/item_checkout_hotel_includes_0", R.layout.item_checkout_hotel_includes);
      sKeys.put("layout/item_checkout_hotel_onboarding_tour_buy_0", R.layout.item_checkout_hotel_onboarding_tour_buy);
      sKeys.put("layout/item_checkout_hotel_room_0", R.layout.item_checkout_hotel_room);
      sKeys.put("layout/item_checkout_hotel_testimonials_0", R.layout.item_checkout_hotel_testimonials);
      sKeys.put("layout/item_checkout_hotel_total_0", R.layout.item_checkout_hotel_total);
      sKeys.put("layout/item_checkout_order_wish_0", R.layout.item_checkout_order_wish);
      sKeys.put("layout/item_checkout_package_archived_0", R.layout.item_checkout_package_archived);
      sKeys.put("layout/item_checkout_show_more_flights_0", R.layout.item_checkout_show_more_flights);
      sKeys.put("layout/item_checkout_total_details_0", R.layout.item_checkout_total_details);
      sKeys.put("layout/item_checkout_total_section_cell_0", R.layout.item_checkout_total_section_cell);
      sKeys.put("layout/item_checkout_total_section_header_0", R.layout.item_checkout_total_section_header);
      sKeys.put("layout/item_checkout_tourist_error_note_0", R.layout.item_checkout_tourist_error_note);
      sKeys.put("layout/item_checkout_tourists_0", R.layout.item_checkout_tourists);
      sKeys.put("layout/item_checkout_upsales_0", R.layout.item_checkout_upsales);
      sKeys.put("layout/item_checkout_upsales_other_0", R.layout.item_checkout_upsales_other);
      sKeys.put("layout/item_checkout_upsales_transfer_0", R.layout.item_checkout_upsales_transfer);
      sKeys.put("layout/item_checkout_visa_0", R.layout.item_checkout_visa);
      sKeys.put("layout/item_destination_list_city_0", R.layout.item_destination_list_city);
      sKeys.put("layout/item_destination_list_contry_0", R.layout.item_destination_list_contry);
      sKeys.put("layout/item_destination_list_hotel_0", R.layout.item_destination_list_hotel);
      sKeys.put("layout/item_destination_list_top_contry_0", R.layout.item_destination_list_top_contry);
      sKeys.put("layout/item_extra_renaissance_0", R.layout.item_extra_renaissance);
      sKeys.put("layout/item_filtered_tours_header_0", R.layout.item_filtered_tours_header);
      sKeys.put("layout/item_free_cancel_0", R.layout.item_free_cancel);
      sKeys.put("layout/item_gallery_0", R.layout.item_gallery);
      sKeys.put("layout/item_gallery_image_0", R.layout.item_gallery_image);
      sKeys.put("layout/item_hotel_details_cancellation_0", R.layout.item_hotel_details_cancellation);
      sKeys.put("layout/item_hotel_details_experience_0", R.layout.item_hotel_details_experience);
      sKeys.put("layout/item_hotel_details_experience_info_0", R.layout.item_hotel_details_experience_info);
      sKeys.put("layout/item_hotel_details_experiences_0", R.layout.item_hotel_details_experiences);
      sKeys.put("layout/item_hotel_details_extras_0", R.layout.item_hotel_details_extras);
      sKeys.put("layout/item_hotel_details_facilities_0", R.layout.item_hotel_details_facilities);
      sKeys.put("layout/item_hotel_details_facts_0", R.layout.item_hotel_details_facts);
      sKeys.put("layout/item_hotel_details_full_info_0", R.layout.item_hotel_details_full_info);
      sKeys.put("layout/item_hotel_details_hotel_0", R.layout.item_hotel_details_hotel);
      sKeys.put("layout/item_hotel_details_images_0", R.layout.item_hotel_details_images);
      sKeys.put("layout/item_hotel_details_images_image_0", R.layout.item_hotel_details_images_image);
      sKeys.put("layout/item_hotel_details_lt_extra_0", R.layout.item_hotel_details_lt_extra);
      sKeys.put("layout/item_hotel_details_lt_extras_0", R.layout.item_hotel_details_lt_extras);
      sKeys.put("layout/item_hotel_details_onboarding_tour_buy_0", R.layout.item_hotel_details_onboarding_tour_buy);
      sKeys.put("layout/item_hotel_details_short_info_0", R.layout.item_hotel_details_short_info);
      sKeys.put("layout/item_hotel_infrastructure_info_empty_0", R.layout.item_hotel_infrastructure_info_empty);
      sKeys.put("layout/item_hotel_package_destination_0", R.layout.item_hotel_package_destination);
      sKeys.put("layout/item_hotel_package_extra_0", R.layout.item_hotel_package_extra);
      sKeys.put("layout/item_hotel_package_loader_0", R.layout.item_hotel_package_loader);
      sKeys.put("layout/item_hotel_package_notice_0", R.layout.item_hotel_package_notice);
      sKeys.put("layout/item_hotel_package_others_0", R.layout.item_hotel_package_others);
      sKeys.put("layout/item_hotel_search_type_0", R.layout.item_hotel_search_type);
      sKeys.put("layout/item_hotel_testimonial_0", R.layout.item_hotel_testimonial);
      sKeys.put("layout/item_intro_policy_0", R.layout.item_intro_policy);
      sKeys.put("layout/item_onboarding_availability_0", R.layout.item_onboarding_availability);
      sKeys.put("layout/item_order_details_editing_button_0", R.layout.item_order_details_editing_button);
      sKeys.put("layout/item_dalravel_approved_0", R.layout.item_dalravel_approved);
      sKeys.put("layout/item_dalravel_decline_or_cancel_0", R.layout.item_dalravel_decline_or_cancel);
      sKeys.put("layout/item_dalravel_item_0", R.layout.item_dalravel_item);
      sKeys.put("layout/item_dalravel_item_card_0", R.layout.item_dalravel_item_card);
      sKeys.put("layout/item_dalravel_links_0", R.layout.item_dalravel_links);
      sKeys.put("layout/item_dalravel_phone_verifier_0", R.layout.item_dalravel_phone_verifier);
      sKeys.put("layout/item_dalravel_pkg_outdated_0", R.layout.item_dalravel_pkg_outdated);
      sKeys.put("layout/item_dalravel_signed_0", R.layout.item_dalravel_signed);
      sKeys.put("layout/item_dalravel_waiting_0", R.layout.item_dalravel_waiting);
      sKeys.put("layout/item_region_rest_type_0", R.layout.item_region_rest_type);
      sKeys.put("layout/item_region_rest_types_0", R.layout.item_region_rest_types);
      sKeys.put("layout/item_similar_package_result_multi_position_0", R.layout.item_similar_package_result_multi_position);
      sKeys.put("layout/item_tooltip_client_tourists_0", R.layout.item_tooltip_client_tourists);
      sKeys.put("layout/item_tooltip_order_details_0", R.layout.item_tooltip_order_details);
      sKeys.put("layout/item_total_section_cell_0", R.layout.item_total_section_cell);
      sKeys.put("layout/item_tour_feed_ad_fox_0", R.layout.item_tour_feed_ad_fox);
      sKeys.put("layout/item_tour_feed_filter_budget_0", R.layout.item_tour_feed_filter_budget);
      sKeys.put("layout/item_tour_feed_filter_checkbox_0", R.layout.item_tour_feed_filter_checkbox);
      sKeys.put("layout/item_tour_feed_filter_instant_confirm_0", R.layout.item_tour_feed_filter_instant_confirm);
      sKeys.put("layout/item_tour_feed_filter_radiobutton_0", R.layout.item_tour_feed_filter_radiobutton);
      sKeys.put("layout/item_tour_feed_filter_screen_recent_0", R.layout.item_tour_feed_filter_screen_recent);
      sKeys.put("layout/item_tour_feed_filter_search_hotel_0", R.layout.item_tour_feed_filter_search_hotel);
      sKeys.put("layout/item_tour_feed_filter_stars_0", R.layout.item_tour_feed_filter_stars);
      sKeys.put("layout/item_tour_feed_filter_wifi_0", R.layout.item_tour_feed_filter_wifi);
      sKeys.put("layout/item_tour_feed_onboarding_tour_buy_0", R.layout.item_tour_feed_onboarding_tour_buy);
      sKeys.put("layout/item_tour_feed_recent_filters_0", R.layout.item_tour_feed_recent_filters);
      sKeys.put("layout/item_tour_feed_tour_0", R.layout.item_tour_feed_tour);
      sKeys.put("layout/item_wish_list_hotel_0", R.layout.item_wish_list_hotel);
      sKeys.put("layout/item_wish_list_package_0", R.layout.item_wish_list_package);
      sKeys.put("layout/item_wish_list_search_0", R.layout.item_wish_list_search);
      sKeys.put("layout/layout_compact_search_params_0", R.layout.layout_compact_search_params);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_dalravel_photo_0", R.layout.layout_dalravel_photo);
      sKeys.put("layout/dalravel_autocomplete_field_0", R.layout.dalravel_autocomplete_field);
      sKeys.put("layout/dalravel_dropdown_field_0", R.layout.dalravel_dropdown_field);
      sKeys.put("layout/dalravel_text_field_0", R.layout.dalravel_text_field);
      sKeys.put("layout/dalravel_text_field_masked_0", R.layout.dalravel_text_field_masked);
      sKeys.put("layout/view_auth_result_0", R.layout.view_auth_result);
      sKeys.put("layout/view_favorite_0", R.layout.view_favorite);
      sKeys.put("layout/view_offer_rotten_0", R.layout.view_offer_rotten);
      sKeys.put("layout/view_similar_package_0", R.layout.view_similar_package);
      sKeys.put("layout/view_survey_0", R.layout.view_survey);
      sKeys.put("layout/view_toolbar_checkout_0", R.layout.view_toolbar_checkout);
      sKeys.put("layout/view_tooltip_0", R.layout.view_tooltip);
      sKeys.put("layout/view_tooltip_guarantee_0", R.layout.view_tooltip_guarantee);
      sKeys.put("layout/view_tooltip_order_details_0", R.layout.view_tooltip_order_details);
      sKeys.put("layout/view_tooltip_pick_tourist_0", R.layout.view_tooltip_pick_tourist);
      sKeys.put("layout/view_tooltip_renaissance_0", R.layout.view_tooltip_renaissance);
      sKeys.put("layout/view_tooltip_visa_0", R.layout.view_tooltip_visa);
      // The last of the 211 entries. The HashMap grows by itself if more are added, so the
      // capacity of 211 only affects how much is allocated up front, not which lookups succeed.
      sKeys.put("layout/view_wish_list_feed_empty_0", R.layout.view_wish_list_feed_empty);
    }
  }
}
