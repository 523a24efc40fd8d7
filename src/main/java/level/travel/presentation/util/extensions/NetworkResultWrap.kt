package level.travel.presentation.util.extensions

import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import retrofit2.adapter.rxjava2.Result

/**
 * The network result of [result] (see toNetworkResult) with its data, and the data a failed reply
 * keeps, turned by [map]; errors pass through unchanged.
 */
fun <T, R> wrap(result: Result<T>, map: T.() -> R): NetworkResult<R> =
    when (val network = result.toNetworkResult()) {
        is Success -> Success(network.data.map())
        is Error -> Error(network.cause, network.code)
        is Loading -> Loading(network.message, network.cached, network.data?.map(), network.tags)
    }
