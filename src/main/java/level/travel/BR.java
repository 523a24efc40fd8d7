/*
 * Gives each bindable property name an int id, which notifyPropertyChanged sends and the binding
 * classes compare. Several names hold the same number. Because only the number is compared, a
 * change notice sent under one of those names also refreshes views bound to the other name.
 */
package level.travel;

/**
 * Data binding property ids, normally generated. The binding classes compare these numbers, so each
 * name keeps the id its binding listens to; names with no listening binding take ids above 246.
 */
public class BR {
  /**
   * Id 0 is the data binding wildcard: notifying it marks every property of the object as changed.
   */
  public static final int _all = 0;
  public static final int acceptVisibility = 1;
  /**
   * Shares 224 with actualizedRecently, so a notice for either one refreshes views bound to both.
   */
  public static final int actualizeLater = 224;
  public static final int actualizeTimeText = 223;
  public static final int actualizedRecently = 224;
  public static final int addKidLabel = 40;
  public static final int additionalWishText = 4;
  public static final int adults = 6;
  public static final int bonusCount = 18;
  public static final int bonusCountText = 165;
  public static final int canAddKid = 3;
  public static final int canDecreaseAdults = 51;
  public static final int canIncreaseAdults = 120;
  public static final int cheapTypeIcon = 38;
  public static final int closeToActualize = 192;
  public static final int current = 128;
  public static final int currentPosition = 49;
  public static final int durationInSeconds = 68;
  public static final int empty = 136;
  public static final int enabled = 77;
  public static final int filled = 133;
  public static final int flightSelected = 28;
  public static final int flightsHeaderModel = 252;
  public static final int hasPackagePriceChange = 36;
  /**
   * Shares 36 with hasPackagePriceChange, so the two notify the same listeners.
   */
  public static final int hasPriceChange = 36;
  public static final int hotelOnly = 30;
  public static final int imageUrl = 247;
  public static final int instantConfirmationIcon = 66;
  public static final int joinTourWishText = 153;
  public static final int loading = 159;
  public static final int noteVisible = 176;
  public static final int nothingSelected = 27;
  public static final int orderWishes = 248;
  /**
   * Shares 192 with closeToActualize, so a notice for either one reaches both.
   */
  public static final int outdated = 192;
  public static final int packageArchived = 250;
  public static final int payment = 249;
  public static final int previousPriceText = 178;
  public static final int priceChangeIcon = 34;
  public static final int priceChangeRange = 35;
  /**
   * Shares 35 with priceChangeRange.
   */
  public static final int priceChangeSpannable = 35;
  public static final int priceChangeText = 37;
  public static final int priceDropped = 190;
  public static final int proceedText = 29;
  public static final int searchEnabled = 209;
  public static final int searchType = 201;
  public static final int selectedPosition = 208;
  public static final int shareButton = 185;
  public static final int shareVisible = 139;
  public static final int showShareButton = 251;
  public static final int simpleWishesText = 214;
  public static final int summary = 7;
  public static final int superCashback = 219;
  public static final int totalPriceText = 229;
  public static final int userAvatar = 232;
  /**
   * Shares 241 with visible, so the two names notify the same views.
   */
  public static final int visibility = 241;
  public static final int visible = 241;
}
