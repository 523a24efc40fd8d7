package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.OthersPackageDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import org.joda.time.DateTime

object OthersPackageMapper {
    fun map(from: ClientOrderPlainObject): OthersPackageDto {
        val pkg = from.pkg

        // transferSupported is true only for the PACKAGE search type. Transfer times are rebuilt as Joda
        // DateTime values from their time field.
        return OthersPackageDto(
            transferSupported = pkg.searchType == SearchType.PACKAGE,
            transferIncluded = pkg.transfer,
            insuranceIncluded = pkg.medicalInsurance,
            transferFromAirport = DateTime(pkg.transferTo.time),
            transferToAirport = DateTime(pkg.transferBack.time),
        )
    }

}
