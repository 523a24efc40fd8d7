/*
 * Holds a flat record of one hotel package for analytics. It is built either field by field or
 * from a HotelPackageDto through the secondary constructor. As a data class, equality and copy
 * cover all nine fields.
 */
package level.travel.model.analytic_objects.pkg

import level.travel.model.dto.package_flights.HotelPackageDto

data class PackageAnalyticObject(val packageId: Int,
                                 val roomType: String?,
                                 val food: String?,
                                 val instantConfirm: Boolean?,
                                 val nightCount: Int,
                                 val operatorId: Int?,
                                 val insurance: Boolean,
                                 val transfer: Boolean,
                                 val deepLink: String?) {
    /**
     * Copies each package field across, taking food from pansionDescription. deepLink does not
     * come from the DTO and is null unless the caller passes one.
     */
    constructor(pkg: HotelPackageDto,
                deepLink: String? = null) :
            this(packageId = pkg.packageId,
                 roomType = pkg.roomType,
                 food = pkg.pansionDescription,
                 instantConfirm = pkg.instantConfirmation,
                 nightCount = pkg.nightsCount,
                 operatorId = pkg.tourOperatorId,
                 insurance = pkg.medicalInsurance,
                 transfer = pkg.transfer,
                 deepLink = deepLink)

}
