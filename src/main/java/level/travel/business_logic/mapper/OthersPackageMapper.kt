package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.OthersPackageDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import org.joda.time.DateTime

object OthersPackageMapper {
    fun map(from: ClientOrderPlainObject): OthersPackageDto {
        val pkg = from.pkg

        // isPackage is true only for the PACKAGE search type. Transfer times are rebuilt as Joda
        // DateTime values from their time field.
        return OthersPackageDto(
            isPackage = pkg.searchType == SearchType.PACKAGE,
            transfer = pkg.transfer,
            medicalInsurance = pkg.medicalInsurance,
            transferTo = DateTime(pkg.transferTo.time),
            transferBack = DateTime(pkg.transferBack.time),
        )
    }

}
