package app.calendar5

import app.mapper2.toItem
import app.mapper2.unwrap
import app.api.CouponsApi
import app.api.RightsApi
import app.net.model.ConsumeRight
import app.net.model.PostConsumeRight
import app.net.model.PostRedeemCoupon
import app.net.model.RedeemCoupon
import app.nintendo.model.Item
import app.nintendo.model.Right
import environment.AndroidLocaleResolver
import environment.getLanguage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository implementation for managing coupon-related operations.
 *
 * This repository handles fetching and redeeming coupons through the provided APIs,
 * mapping network responses to domain models, and ensuring all operations execute
 * on the specified dispatcher.
 *
 * @property couponsApi API interface for coupon-related network calls.
 * @property rightsApi API interface for content rights-related network calls.
 * @property dispatcher Coroutine dispatcher for executing operations.
 * @property localeProvider Provider for resolving the current locale/language for API requests.
 */
internal class CouponRepository(
    private val couponsApi: CouponsApi,
    val rightsApi: RightsApi,
    private val dispatcher: CoroutineDispatcher,
    val localeProvider: AndroidLocaleResolver,
) : CouponRightsRepository {

    /**
     * Unlike fetchOffers, errors from consume or unwrap are thrown to the caller rather than
     * wrapped in Result.
     */
    override suspend fun consumeCoupon(userRightId: String, productId: String): Item = withContext(dispatcher) {
        // 特定の製品に対する権利を消費します。
        // Consume a right for a specific product through the Rights API.
        toItem(rightsApi.consume(
            language = localeProvider.getLanguage(),
            userRightId = userRightId,
            body = PostConsumeRight(
                requestId = productId,
            ),
        ).unwrap<ConsumeRight>().userRight)
    }

    /**
     * Any failure, including a failed unwrap, comes back as Result.failure. The language is read
     * from the locale on every call.
     */
    suspend fun fetchOffers(couponId: String): Result<List<Item>> = withContext(dispatcher) {
        runCatching {
            couponsApi.fetchOffers(
                language = localeProvider.getLanguage(),
                couponId = couponId,
            ).unwrap<List<Item>>()
        }
    }

    override suspend fun redeemCoupon(couponId: String): Item = withContext(dispatcher) {
        // クーポンを引き換えます。
        // Redeem a coupon through the Coupons API.
        val it = couponsApi.redeemCoupon(
            language = localeProvider.getLanguage(),
            body = PostRedeemCoupon(
                couponCode = couponId,
            ),
        ).unwrap<RedeemCoupon>()
        // Builds the domain Item by hand from the userRight in the redeem response.
        Item(
            id = it.userRight.id,
            name = it.userRight.name,
            groupId = it.userRight.groupId,
            expiresAt = it.userRight.expiresAt,
            status = when (it.userRight.status.ordinal) {
                // Status is mapped by its position in the enum, so reordering the network enum
                // would swap GRANTED and CONSUMED. Any ordinal above 1 throws
                // NoWhenBranchMatchedException.
                0 -> Item.Status.GRANTED
                1 -> Item.Status.CONSUMED
                else -> throw NoWhenBranchMatchedException()
            },
            right = with(it.userRight.right) {
                // Copies the nested right field by field into the domain Right.
                Right(
                    availableFrom = availableFrom,
                    expiresAt = expiresAt,
                    id = id,
                    displayName = displayName,
                    rightGroupId = rightGroupId,
                )
            },
        )
    }

    override suspend fun getCouponRights(token: String): List<Item> = withContext(dispatcher) {
        buildHeroItems(this@CouponRepository, token)
    }
}
