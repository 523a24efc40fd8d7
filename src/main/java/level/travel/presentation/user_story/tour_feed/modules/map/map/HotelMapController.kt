/*
 * Draws hotel markers, point clusters and a pulsing ring under the selected hotel on a Mapbox map,
 * and turns taps into hotel, cluster or miss callbacks. The constructor registers the click
 * listener and starts loading the style asynchronously. Only when the style has loaded are the
 * hotel, selection and pulse sources and their layers added, so hotelSource and clusterLayerIds
 * stay empty until then. showHotels and zoomToBounds do nothing until enableInteraction is called.
 * A tap picks the nearest hotel point and copies it into both selection sources. It also restarts
 * the pulse animator, which rewrites the ring's radius and opacity on each frame.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.map

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory

import com.mapbox.mapboxsdk.style.expressions.Expression

import markers.HotelMarkerEntry
import hotelmap.MapColors

import kotlin.math.pow

class HotelMapController(
    private val map: MapboxMap,
    private val onHotelSelected: (hotelId: Int) -> Unit,
    private val onClusterClick: () -> Unit,
    private val onMissClick: () -> Unit
) : MapboxMap.OnMapClickListener {

    /**
     * The layers find their sources through these ids, and the click handling queries the layers
     * through them too, so any rename must stay consistent across the declarations and
     * addSourcesAndLayers.
     */
    private val hotelSourceId = "source_fvid_main"
    private val selectedSourceId = "source_selected"
    private val selectedAnimSourceId = "source_selected_anim"
    private val hotelLayerId = "layer_id_main"
    private val filteredLayerId = "layer_id_main_filtered"
    private val selectedLayerId = "layer_selected"
    private val selectedAnimLayerId = "layer_selected_anim"
    /**
     * Filled by addClusterLayers once the style has loaded and spread into queryRenderedFeatures
     * on each tap.
     */
    private var clusterLayerIds = emptyArray<String>()

    private val pulseLayer: CircleLayer =
        CircleLayer(selectedAnimLayerId, selectedAnimSourceId)
            .withProperties(
                PropertyFactory.circleRadius(0f),
                PropertyFactory.circleColor(HotelMarker.solidColorExpression())
            ).apply {
                // Zero-length transitions make each radius and colour change from pulseAnimator
                // show at once, instead of being eased by the style's default transition.
                setCircleRadiusTransition(TransitionOptions.fromTransitionOptions(0, 0))
                setCircleColorTransition(TransitionOptions.fromTransitionOptions(0, 0))
            }

    private val hotelLayer: CircleLayer =
        CircleLayer(hotelLayerId, hotelSourceId).setupLayer()

    /**
     * Shares hotelLayer's source but is drawn above it. The opacity matches keep markers whose
     * marker_type is active, or any value not listed, fully visible, and make filtered, disabled
     * and viewed markers transparent in this layer.
     */
    private val filteredHotelLayer: CircleLayer =
        CircleLayer(filteredLayerId, hotelSourceId)
            .setupLayer()
            .withProperties(
                PropertyFactory.circleOpacity(
                    Expression.match(
                        Expression.get(HotelMarker.propertyKey),
                        Expression.ExpressionLiteral(1.0),
                        Expression.stop(
                            HotelMarker.ACTIVE.propertyValue, Expression.ExpressionLiteral(1.0)
                        ),
                        Expression.stop(
                            HotelMarker.FILTERED.propertyValue, Expression.ExpressionLiteral(0.0)
                        ),
                        Expression.stop(
                            HotelMarker.DISABLED.propertyValue, Expression.ExpressionLiteral(0.0)
                        ),
                        Expression.stop(
                            HotelMarker.VIEWED.propertyValue, Expression.ExpressionLiteral(0.0)
                        )
                    )
                ),
                PropertyFactory.circleStrokeOpacity(
                    Expression.match(
                        Expression.get(HotelMarker.propertyKey),
                        Expression.ExpressionLiteral(1.0),
                        Expression.stop(
                            HotelMarker.ACTIVE.propertyValue, Expression.ExpressionLiteral(1.0)
                        ),
                        Expression.stop(
                            HotelMarker.FILTERED.propertyValue, Expression.ExpressionLiteral(0.0)
                        ),
                        Expression.stop(
                            HotelMarker.DISABLED.propertyValue, Expression.ExpressionLiteral(0.0)
                        ),
                        Expression.stop(
                            HotelMarker.VIEWED.propertyValue, Expression.ExpressionLiteral(0.0)
                        )
                    )
                )
            )

    private val selectedLayer: CircleLayer =
        CircleLayer(selectedLayerId, selectedSourceId)
            .setupLayer()

    /**
     * Gates showHotels and zoomToBounds. It starts false, so calls made before enableInteraction
     * are dropped, not queued.
     */
    private var interactive = false

    /**
     * Loops the ring radius from 0 to 30 over two seconds, restarting endlessly until a tap or
     * disableInteraction cancels it.
     */
    private val pulseAnimator: ValueAnimator = ValueAnimator().apply {
        setObjectValues(0f, 30f)
        duration = 2000
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val radius = it.animatedValue as Float
            pulseLayer.setProperties(
                PropertyFactory.circleRadius(radius),
                PropertyFactory.circleOpacity(
                    1 - (radius / ((30f) / 100f)) / 100
                )
            )
        }
    }

    /**
     * Set only when the style finishes loading; until then taps cannot expand clusters.
     */
    private var hotelSource: GeoJsonSource? = null
    /**
     * Holds the last tapped hotel feature, or null after a miss. applyHotelsToStyle reads its
     * hotel_id to carry the selection over to new data.
     */
    private var selectedFeature: Feature? = null

    init {
        val builder =
            Style.Builder().fromUrl("https://tiles.example/custom/style-new.json")

        map.uiSettings.isRotateGesturesEnabled = false
        map.addOnMapClickListener(this)
        // Style loading is asynchronous, so sources and layers can only be added inside this
        // callback.
        map.setStyle(builder) {
            it.addSourcesAndLayers()
        }
    }

    fun enableInteraction() {
        interactive = true
    }

    fun disableInteraction() {
        interactive = false
        // Cancelling stops the frame updates, which leaves the ring at its last radius and
        // opacity.
        pulseAnimator.cancel()
    }

    fun showHotels(list: List<HotelMarkerEntry>) {
        if (!interactive) return

        // getStyle runs the block only once a style is loaded.
        map.getStyle { it.applyHotelsToStyle(this, list) }
    }

    fun zoomIn() {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                map.cameraPosition.target,
                map.cameraPosition.zoom + 1
            )
        )
    }

    fun zoomOut() {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                map.cameraPosition.target,
                map.cameraPosition.zoom - 1
            )
        )
    }

    /**
     * The layer id belongs to the loaded style. If the style is not loaded yet or has no such
     * layer, the safe calls make this a no-op.
     */
    fun setFoodAndDrinksVisible(visible: Boolean) {
        map.style?.getLayer("hm_food_and_drinks")
            ?.setProperties(visibilityProperty(visible))
    }

    fun setShoppingVisible(visible: Boolean) {
        map.style?.getLayer("hm_shopping")
            ?.setProperties(visibilityProperty(visible))
    }

    fun setTourismVisible(visible: Boolean) {
        map.style?.getLayer("hm_tourism")
            ?.setProperties(visibilityProperty(visible))
    }

    /**
     * LatLngBounds.from takes north, east, south, west, so (lat2, lng2) becomes the north-east
     * corner and (lat1, lng1) the south-west one. The camera eases there over 2000 ms with zero
     * padding.
     */
    fun zoomToBounds(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ) {
        if (!interactive) return

        map.easeCamera(
            CameraUpdateFactory
                .newLatLngBounds(
                    LatLngBounds.from(lat2, lng2, lat1, lng1),
                    0
                ),
            2000
        )
    }

    /* Map actions */
    private fun Style.addSourcesAndLayers() {
        // Points within 50 pixels of each other are merged into clusters up to zoom 9; beyond that
        // zoom each hotel is drawn on its own.
        val source = GeoJsonSource(
            hotelSourceId,
            GeoJsonOptions()
                .withCluster(true)
                .withClusterMaxZoom(9)
                .withClusterRadius(50)
        )
        addSource(source)
        hotelSource = source

        addSource(GeoJsonSource(selectedSourceId))
        addSource(GeoJsonSource(selectedAnimSourceId))

        // The selected layer goes in first so the next layers can be placed below it by id. Bottom
        // to top, the result is hotels, filtered hotels, pulse, selected, and then the cluster
        // circles and count labels added above them.
        addLayer(selectedLayer)

        addLayerBelow(filteredHotelLayer, selectedLayerId)
        addLayerBelow(hotelLayer, filteredLayerId)
        addLayerBelow(pulseLayer, selectedLayerId)

        addClusterLayers()
    }

    private fun visibilityProperty(visible: Boolean): PropertyValue<String?> {
        return PropertyFactory.visibility(if (visible) "visible" else "none")
    }

    /**
     * The parameter named map is this controller, not the MapboxMap field.
     */
    private fun Style.applyHotelsToStyle(
        map: HotelMapController,
        list: List<HotelMarkerEntry>
    ) {
        // If the previously selected hotel is in the new list, its fresh feature replaces the old
        // one in both selection sources. Otherwise those sources keep their earlier data.
        selectedFeature?.getNumberProperty("hotel_id")?.toInt()
            ?.let { selectedHotelId ->
                list.find {
                    it.hotelId == selectedHotelId
                }?.feature?.let {
                    map.setSelectedFeatures(this, listOf(it))
                }
            }

        (getSource(map.hotelSourceId) as GeoJsonSource?)
            ?.setGeoJson(FeatureCollection.fromFeatures(
                list.map { it.feature }
            ))
    }

    /**
     * Writes the same features to the selection source and the pulse source, so the ring is
     * centred on the selected marker. An empty list clears both.
     */
    private fun setSelectedFeatures(
        style: Style,
        list: List<Feature>
    ) {
        (style.getSource(selectedSourceId) as GeoJsonSource?)?.setGeoJson(
            FeatureCollection.fromFeatures(list)
        )

        (style.getSource(selectedAnimSourceId) as GeoJsonSource?)?.setGeoJson(
            FeatureCollection.fromFeatures(list)
        )
    }

    private fun Style.addClusterLayers() {
        // Point-count thresholds of the cluster layers, largest first
        val layers = intArrayOf(150, 20, 0)

        clusterLayerIds = Array(layers.size) {
            ""
        }

        // Each threshold gets its own layer, named cluster-0, cluster-1 or cluster-2. The variable
        // color holds the threshold, not a colour.
        for (i in layers.indices) {
            val color = layers[i]


            clusterLayerIds[i] = "cluster-$i"
            val layer = CircleLayer(
                clusterLayerIds[i],
                hotelSourceId
            )
                .withProperties(
                    PropertyFactory.circleRadius(20f),
                    PropertyFactory.circleStrokeWidth(3f),
                    PropertyFactory.circleColor(
                        MapColors.strokeColor()
                    ),
                    PropertyFactory.circleStrokeColor(
                        MapColors.primary()
                    )
                )

            val pointCount = Expression.toNumber(
                Expression.get("point_count")
            )

            // Add a filter to the cluster layer that hides the circles based on "point_count"
            layer.setFilter(
                if (i == 0) {
                    // The first layer has only a lower bound and shows clusters of 150 points or
                    // more.
                    Expression.all(
                        Expression.has("point_count"),
                        Expression.gte(
                            pointCount,
                            Expression.literal(color)
                        )
                    )
                } else {
                    // Each later layer covers the range from its own threshold up to the one
                    // before it, so every count falls in exactly one layer: 35 matches 20 <= 35 <
                    // 150 and is drawn by cluster-1, while 7 is drawn by cluster-2.
                    Expression.all(
                        Expression.has("point_count"),
                        Expression.gte(
                            pointCount,
                            Expression.literal(color)
                        ),
                        Expression.lt(
                            pointCount,
                            Expression.literal(layers[i - 1])
                        )
                    )
                }
            )

            addLayer(layer)
        }

        // Point count labels of the clusters
        val unclustered = SymbolLayer(
            "count",
            hotelSourceId
        )
            .withProperties(
                PropertyFactory.textField(
                    Expression.toString(
                        Expression.get("point_count")
                    )
                ),
                PropertyFactory.textSize(14f),
                PropertyFactory.textColor(Color.BLACK),
                PropertyFactory.textAllowOverlap(true),
                PropertyFactory.textIgnorePlacement(true)
            )

        // Added last, so the count labels are drawn above the cluster circles.
        addLayer(unclustered)
    }

    private fun fitBoundsToFeatures(features: FeatureCollection) {
        val featureList = features.features() ?: listOf()
        // Leaves whose geometry is not a Point are dropped before the bounds are built.
        val points = featureList.map {
            (it.geometry() as Point?)?.let { point->
                LatLng(point.latitude(), point.longitude())
            }
        }.filterNotNull()

        // Fewer points get more padding: one or two points give 430 px, three give 330 px, and
        // four or more give 230 px.
        val padding = when(points.size) {
            1, 2 -> 430
            3 -> 330
            else -> 230
        }

        // An empty leaf list leaves the camera untouched.
        if (points.isEmpty()) return

        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.Builder()
                    .includes(points)
                    .build(),
                padding
            ),
            1300
        )
    }

    /* Click listener */
    override fun onMapClick(point: LatLng): Boolean {
        // Cancelled first so the pulse restarts from radius 0 on every handled tap.
        pulseAnimator.cancel()

        // Before the style has loaded, the tap is not consumed.
        val style = map.style ?: return false

        // Candidates are hotel-layer features with a hotel_id and a Point geometry. The nearest
        // one by squared latitude and longitude difference wins; for example, offsets of 0.01 and
        // 0.02 score 0.0005.
        val feature = queryHotelFeatures(
            map, point, 0.02f, hotelLayerId
        ).filter {
            it.hasProperty("hotel_id")
        }.filter {
            it.geometry() is Point
        }.minByOrNull {
            val geometry = it.geometry() as Point
            (point.latitude - geometry.latitude()).pow(2.0) +
                (point.longitude - geometry.longitude()).pow(2.0)
        }

        feature?.let {
            map.selectFeature(feature)
            onHotelSelected(feature.getNumberProperty("hotel_id").toInt())
        }

        // A 20 by 20 pixel box around the tap is queried on the cluster layers. The first hit's
        // leaves, up to 8000 of them starting at offset 0, decide the new camera bounds.
        hotelSource?.let {
            val screenPoint: PointF = map.projection.toScreenLocation(point)
            val rect = RectF(
                screenPoint.x - 10,
                screenPoint.y - 10,
                screenPoint.x + 10,
                screenPoint.y + 10
            )

            val features =
                map.queryRenderedFeatures(rect, * clusterLayerIds)
            if (features.isNotEmpty()) {
                val feature = features[0]
                val cluster = it.getClusterLeaves(
                    feature, 8000, 0
                )

                fitBoundsToFeatures(cluster)

                // One tap can fire both onHotelSelected and onClusterClick when it hits a hotel
                // point and a cluster.
                onClusterClick()
            }
        }

        selectedFeature = feature

        // Fires whenever no hotel point was hit, even if a cluster was.
        if (feature == null) {
            onMissClick()
        }

        // After a miss this passes an empty list, which clears the selection and pulse sources.
        setSelectedFeatures(style, listOfNotNull(feature))

        // The animator was cancelled at the top, so this starts it again on every tap that gets
        // here.
        if (!pulseAnimator.isStarted) {
            pulseAnimator.start()
        }
        // Returning true marks the click as handled by this listener.
        return true
    }
}
