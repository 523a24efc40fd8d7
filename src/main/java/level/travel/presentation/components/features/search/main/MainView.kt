/*
 * Builds the main search screen in Compose as one full-screen ConstraintLayout that stacks a
 * background image, a dark scrim, a logo, a hot-prices block with a tour/hotel toggle, a search
 * bar, a rotating promo line and a coupon pager. MainViewState supplies the data: lists are read
 * directly, while background, coupons and searchType are state flows collected here, and
 * searchType is also written back when the toggle is tapped. User actions leave only through
 * MainCallbacks. Hot prices run as a chain: AnimatedText types, holds and erases one entry, then
 * calls back into AnimatedHotPrice, which advances the index and reports the new destination.
 */
package level.travel.presentation.components.features.search.main

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.Image
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import level.travel.model.dto.popup.CouponDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.core.pager.DotsIndicator
import level.travel.presentation.components.features.coupon.CouponCard
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.R

/**
 * Children of the ConstraintLayout are drawn in declaration order, so the background and scrim
 * come first and everything else paints on top of them; the coupon pager is added last.
 */
@Composable
fun MainView(
    modifier: Modifier = Modifier,
    state: MainViewState,
    callbacks: MainCallbacks,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize(), content = {
            val (search, promo, column) = createRefs()

            Background(Modifier.constrainAs(createRef()) {
                centerTo(parent)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }, state)

            Box(modifier = Modifier
                .constrainAs(createRef()) {
                    centerTo(parent)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(Color.Black.copy(alpha = 0.5f)))

            Box(
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.Center,
            ) {
                ImageResource(
                    R.drawable.logo,
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(0.5f)
                )
            }

            Column(
                modifier = Modifier.constrainAs(column) {
                    // Only the bottom edge is constrained, to the search bar's top, so the column
                    // grows upward from the bar as its content gets taller.
                    bottom.linkTo(search.top)
                },
            ) {
                // An empty list skips the whole block, which also keeps AnimatedHotPrice from
                // indexing hotPrices[0] on an empty list.
                if (state.hotPrices.isNotEmpty()) {
                    // The first lambda fires on a tap and passes the entry's link; the second
                    // fires each time the rotation moves to the next entry and passes its
                    // countryId.
                    HotPrices(hotPrices = state.hotPrices, {
                        callbacks.onLinkClick(it.link)
                    }, {
                        callbacks.onHotPriceDestinationSelected(it.countryId)
                    })
                }

                VerticalSpace(16)

                SearchType(state)
            }

            val guideline = createGuidelineFromTop(0.6f)

            Search(
                Modifier
                    .constrainAs(search) {
                        // The bar itself only opens the search by calling onDismiss; it holds no
                        // text input.
                        top.linkTo(guideline)
                    }
                    .padding(horizontal = 16.dp)
            ) { callbacks.onDismiss() }

            if (state.bottomPromo.isNotEmpty()) {
                BottomPromo(Modifier.constrainAs(promo) {
                    top.linkTo(search.bottom)
                }, state.bottomPromo)
            }

            Coupons(state) { callbacks.onCouponClick(it) }
        })
}

/**
 * Declared on ConstraintLayoutScope so it can create refs and constrain its pager and indicator
 * inside MainView's layout.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ConstraintLayoutScope.Coupons(
    state: MainViewState,
    onClick: (CouponDto) -> Unit,
) {
    val coupons by state.coupons.collectAsState()
    // Returning before any ref or pager state is created means an empty coupon list adds nothing
    // to the layout.
    if (coupons.isEmpty()) return

    val indicator = createRef()
    val tabPagerState = rememberPagerState()
    // With one coupon the pager sits 16dp above the bottom with 16dp side padding and no dots;
    // with several it sits 32dp up, leaving room for the dot indicator beneath it, and 32dp side
    // padding lets neighbouring pages show at the edges.
    val isSingle = coupons.size == 1

    HorizontalPager(
        count = coupons.size,
        modifier = Modifier.constrainAs(createRef()) {
            bottom.linkTo(parent.bottom, margin = if (isSingle) 16.dp else 32.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        },
        state = tabPagerState,
        itemSpacing = 16.dp,
        contentPadding = PaddingValues(horizontal = if (!isSingle) 32.dp else 16.dp)
    ) { page ->
        val coupon = coupons[page]
        CouponCard(
            title = coupon.title,
            availableTo = coupon.availableTo,
            onClick = { onClick(coupon) },
        )
    }
    if (!isSingle) {
        // The indicator reads the same tabPagerState as the pager, so its highlighted dot follows
        // the current page.
        DotsIndicator(
            tabPagerState,
            Modifier
                .constrainAs(indicator) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
                .animateContentSize(),
            spacing = 8.dp,
        )
    }
}

@Composable
private fun Background(modifier: Modifier, state: MainViewState) {
    // A null background from the flow falls back to the bundled default country image.
    val background by state.background.collectAsState()
    Crossfade(
        targetState = background
            ?: ContextCompat.getDrawable(LocalContext.current, R.drawable.bg_default_country_image),
        modifier = modifier,
        animationSpec = tween(durationMillis = 0)) {
        Image(
            painter = rememberDrawablePainter(drawable = it),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun BottomPromo(modifier: Modifier, bottomPromo: List<MainViewState.BottomPromo>) {
    // Starts at 0, so the first promo stays on screen for the first 5 seconds before any random
    // pick.
    var index by remember { mutableStateOf(0) }

    // Keyed on Unit, the effect starts once and runs until BottomPromo leaves composition, which
    // cancels it.
    LaunchedEffect(Unit) {
        delay(5000)
        // delay returns Unit, so the while condition is always true and the loop picks a new
        // random index every 5 seconds; with 3 promos it draws from 0..2 and may repeat the
        // current one, in which case nothing visibly changes.
        do {
            index = (bottomPromo.indices).random()
        } while (delay(5000) == Unit)
    }

    // Crossfade keyed on the index fades from the old promo row to the new one.
    Crossfade(
        targetState = index,
        modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageResource(
                bottomPromo[it].image,
                Modifier.size(24.dp),
            )

            HorizontalSpace(8)

            Text(
                bottomPromo[it].text,
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
fun HotPrices(
    hotPrices: List<MainViewState.HotPrice>,
    onClickHotPrices: (MainViewState.HotPrice) -> Unit,
    onChangeCounty: (MainViewState.HotPrice) -> Unit,
) {
    // Bottom alignment puts the live icon on the title's lower edge; its 6dp bottom padding lifts
    // it slightly off that edge.
    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = stringResource(R.string.search_right_now_text),
            color = Color.White,
            fontSize = 22.sp,
        )

        ImageResource(
            R.drawable.ic_live,
            Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 6.dp)
        )
    }

    AnimatedHotPrice(
        hotPrices,
        { hotPrice -> onClickHotPrices(hotPrice) },
        { hotPrice -> onChangeCounty(hotPrice) },
    )
}

@Composable
private fun AnimatedHotPrice(
    hotPrices: List<MainViewState.HotPrice>,
    onClick: (MainViewState.HotPrice) -> Unit,
    onChange: (MainViewState.HotPrice) -> Unit,
) {
    // Keyed on hotPrices, so a new list restarts the rotation at entry 0.
    var index by remember(hotPrices) { mutableStateOf(0) }

    // showNextItem wraps around: with 3 entries the index goes 0, 1, 2, 0, and onChange receives
    // the entry at the already advanced index.
    AnimatedText(
        item = hotPrices[index],
        showNextItem = {
            index = if (index + 1 == hotPrices.size) 0 else index + 1
            onChange(hotPrices[index])
        },
        onClick = { onClick(hotPrices[index]) },
    )
}

@Composable
private fun AnimatedText(
    item: MainViewState.HotPrice,
    showNextItem: () -> Unit,
    onClick: () -> Unit,
) {
    // Counts characters revealed across country and price together, and resets to 0 whenever a new
    // item arrives.
    var index by remember(item) { mutableStateOf(0) }

    LaunchedEffect(item) {
        while (true) {
        // Reveals one character every 16ms until country and price are both fully shown; a
        // 6-character country and 5-character price take 11 steps, about 176ms.
        while (index < item.country.length + item.price.length) {
            delay(16)
            index += 1
        }

        // Holds the complete text for 5 seconds before erasing.
        delay(5000)

        // Erases twice as fast as it types. The loop ends with index at 0, so the next cycle
        // starts typing from an empty line.
        do {
            index -= 1
            delay(8)
        } while (index > 0)

        // Called only after a full type, hold and erase cycle. This advances AnimatedHotPrice,
        // which changes item and restarts this effect; with a single entry the loop repeats.
        showNextItem()
        }
    }

    // Rebuilt on every recomposition from the current index, so each index change redraws the
    // partial text.
    val text = buildAnnotatedString {
        append(stringResource(R.string.search_can_choose_tour_text))
        append("\n")
        // Shows min(country length, index) characters: with a 6-character country, index 4 shows 4
        // letters, and index 9 shows the full country plus 3 price characters from the branch
        // below.
        append(item.country.substring(0, minOf(item.country.length, index)))
        // Strictly greater: at index equal to the country length the country is complete and the
        // price is still drawn invisibly.
        if (index > item.country.length) {
            append("\n")
            append(item.price.substring(0, index - item.country.length))
        } else {
            append("\n")
            // The invisible price keeps the layout from jumping while the text is typed out
            withStyle(SpanStyle(color = Color.Transparent)) {
                append(item.price)
            }
        }
    }

    // Line height 1.2em with bottom alignment and FirstLineTop trim removes the extra space above
    // the first line, so the block's top sits close to the header row.
    Text(
        text,
        modifier = Modifier
            .noRippleClickable(onClick),
        color = Color.White,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        style = LocalTextStyle.current.merge(
            TextStyle(
                baselineShift = BaselineShift.None,
                lineHeight = 1.2.em,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Bottom,
                    trim = LineHeightStyle.Trim.FirstLineTop,
                ),
            )
        )
    )
}

@Composable
private fun Search(modifier: Modifier, onClickSearch: () -> Unit) {
    // The click target covers the white rounded box including its inner padding, since clickable
    // and background come before the padding modifier.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClickSearch)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageResource(R.drawable.ic_search_gray)

        HorizontalSpace(8)

        Text(
            stringResource(R.string.search_where_you_want_go_hint),
            color = colorResource(R.color.color_text_hint),
            fontSize = 16.sp,
        )
    }
}

@Composable
private fun SearchType(state: MainViewState) {
    // The selection lives in MainViewState: tapping an option writes to this same flow, and the
    // new value recomposes both options.
    val searchType by state.searchType.collectAsState()

    // The selected option uses the primary text colour on a white pill; the other is white over
    // the dimmed background.
    val textPackageColor = when (searchType) {
        SearchType.PACKAGE -> colorResource(R.color.color_text_primary)
        SearchType.HOTEL -> Color.White
    }

    val textHotelColor = when (searchType) {
        SearchType.HOTEL -> colorResource(R.color.color_text_primary)
        SearchType.PACKAGE -> Color.White
    }

    Row {
        Row(
            modifier = Modifier
                .noRippleClickable { state.searchType.value = SearchType.PACKAGE }
                .let {
                    // The 40dp rounded white pill is drawn only behind the selected option, before
                    // padding, so it spans the padded area.
                    if (searchType == SearchType.PACKAGE) {
                        it.background(Color.White, RoundedCornerShape(40.dp))
                    } else {
                        it
                    }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageResource(
                R.drawable.ic_search_palm,
                Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(textPackageColor),
            )
            HorizontalSpace(8)
            Text(
                stringResource(R.string.search_tours_action),
                color = textPackageColor,
                fontSize = 14.sp,
            )
        }

        Row(
            modifier = Modifier
                .noRippleClickable { state.searchType.value = SearchType.HOTEL }
                .let {
                    if (searchType == SearchType.HOTEL) {
                        it.background(Color.White, RoundedCornerShape(40.dp))
                    } else {
                        it
                    }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageResource(
                R.drawable.ic_hotel_answer,
                Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(textHotelColor),
            )
            HorizontalSpace(8)
            Text(
                stringResource(R.string.search_hotels_action),
                color = textHotelColor,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
fun SearchViewPreview(state: MainViewState) {
    LevelTravelTheme {
        MainView(state = state, callbacks = object : MainCallbacks {
            override fun onDismiss() {
            }

            override fun onHotPriceDestinationSelected(countryId: Int) {
                // no-op
            }

            override fun onLinkClick(link: String) {
                // no-op
            }

            override fun onCouponClick(coupon: CouponDto) {
                // no-op
            }
        })
    }
}
