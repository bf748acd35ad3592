/*
 * Extends EventTask around a TopicsManager. Depending on variant, it either builds the platform
 * GetTopicsRequest and converts GetTopicsResponse itself, or defers to the base class. The two
 * switches cover different variants, so one variant can use this class for one step and the base
 * class for the other.
 */
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import checks.ArgChecks;

import requests.RequestBuilders;

import support.Conversions;

public final class TopicsAdapter extends EventTask {
    // chooses whether this class or the base class builds requests and converts responses
    public final int variant;

    public TopicsAdapter(TopicsManager mgr, int variant) {
        super(mgr);
        this.variant = variant;
    }

    @Override
    public GetTopicsRequest buildRequest(GetTopicsRequest2 request) {
        switch (variant) {
            case 0:
            case 1:
            case 2:
            // Variant 1 builds here but converts through the base class, and variant 3 uses the
            // base class for both steps.
            case 4:
                ArgChecks.checkParameter("request", request);
                GetTopicsRequest build =
                        RequestBuilders.prepare(RequestBuilders.newBuilder())
                                .setShouldRecordObservation(request.shouldRecordObservation)
                                .build();
                ArgChecks.checkExpression("Builder()\n            .s\u2026ion)\n            .build()", build);
                return build;
            default:
                return super.buildRequest(request);
        }
    }

    @Override
    public GetTopicsResponse2 convertResponse(GetTopicsResponse resp) {
        switch (variant) {
            case 0:
            case 2:
                ArgChecks.checkParameter("response", resp);
                return Conversions.toResponse(resp);
            default:
                return super.convertResponse(resp);
        }
    }
}
